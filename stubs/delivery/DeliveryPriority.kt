// Alias: datatransport's Priority under the name the first commit uses.
package delivery

typealias DeliveryPriority = com.google.android.datatransport.Priority
