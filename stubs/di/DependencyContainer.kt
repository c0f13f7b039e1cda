// Alias: Firebase's ComponentContainer under the name the first commit uses.
package di

typealias DependencyContainer = com.google.firebase.components.ComponentContainer
