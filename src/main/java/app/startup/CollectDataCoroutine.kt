package app.startup

import com.noncurious.wallpaper.android.ui.AppViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The store's data is mapped to the consent flag, then read once on the repository's default
 * dispatcher.
 */
suspend fun CollectDataCoroutine(vm: AppViewModel) = vm.repository.store.data
    .map { it.agree }
    .flowOn(vm.repository.defaultDispatcher)
    .first()
