// Alias: an slf4j Logger under its invented name.
package config

typealias ConfigEntry = org.slf4j.Logger
