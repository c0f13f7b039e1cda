// Alias: slf4j's internal reporter (warn) under its invented name.
package loghelpers

typealias LogReporter = org.slf4j.helpers.Reporter
