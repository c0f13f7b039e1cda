// Alias: the deque of OkHttp route plans under its invented name.
package app.recommend.block

typealias RecommendBlockUpdater = ArrayDeque<app.recommend.ScrollLoadCoroutine>
