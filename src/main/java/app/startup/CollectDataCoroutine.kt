package app.startup

import com.noncurious.wallpaper.android.ui.AppViewModel
import v5.n_2
import v5.x_2

/**
 * The store's data is passed to x_2 with 2, then to n_2.n with the repository's default
 * dispatcher.
 */
suspend fun CollectDataCoroutine(vm: AppViewModel) = n_2.j(
    n_2.n(
        x_2(vm.repository.store.data, 2),
        vm.repository.defaultDispatcher
    )
)
