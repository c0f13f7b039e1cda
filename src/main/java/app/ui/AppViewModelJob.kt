package app.ui

import com.noncurious.wallpaper.android.ui.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The consent dialog's accept: stores the consent, and AppViewModel.agree follows the store.
 */
class AppViewModelJob(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.setAgree(true)
    }
}
