// Alias: SLF4J's NOPLoggerFactory under its minified name.
package N6

typealias c = org.slf4j.helpers.NOPLoggerFactory
