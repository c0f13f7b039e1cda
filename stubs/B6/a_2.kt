// Alias: Koin's FactoryInstanceFactory under its minified name.
package B6

typealias a_2<T> = org.koin.core.instance.FactoryInstanceFactory<T>
