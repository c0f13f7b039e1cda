// Alias: Koin's SingleInstanceFactory under its minified name.
package B6

typealias e<T> = org.koin.core.instance.SingleInstanceFactory<T>
