/*
 * Serves as a Koin definition factory. Each instance is bound to one integer id, and when invoked
 * it resolves that view model's constructor dependencies from the given scope and builds it. The
 * parameters holder is not used, and every dependency is looked up by class with no qualifier.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.noncurious.wallpaper.android.ui.AppViewModel
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailViewModel
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendViewModel
import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel
import com.noncurious.wallpaper.android.ui.screen.setting.SettingViewModel
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel
import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel
import com.noncurious.wallpaper.android.ui.screen.topic.TopicsViewModel
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailViewModel
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel
import com.noncurious.wallpaper.android.ui.theme.ThemeViewModel
import datastore.DataStoreService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.recommend.RecommendRepository
import app.recommend.SearchRepository
import app.recommend.TagRepository
import app.recommend.TopicRepository
import app.recommend.WallpaperRepository

// Builds the view model selected by id from the dependencies in the scope
class ViewModelInitializer(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Any id outside 0 to 9, negatives included, falls to the else branch and yields the
        // settings view model.
        return when (id) {
            // Ids 0 and 2 both need only the data store service.
            0 -> ThemeViewModel(scope.get(DataStoreService::class, null))
            // Ids 1, 4, 5 and 7 take a SavedStateHandle, so the scope must be able to supply one.
            1 -> RecommendDetailViewModel(
                scope.get(SavedStateHandle::class, null),
                scope.get(RecommendRepository::class, null),
            )
            2 -> AppViewModel(scope.get(DataStoreService::class, null))
            3 -> TopicsViewModel(scope.get(TopicRepository::class, null))
            4 -> WallpaperDetailViewModel(
                scope.get(SavedStateHandle::class, null),
                scope.get(DataStoreService::class, null),
            )
            5 -> TopicDetailViewModel(
                scope.get(SavedStateHandle::class, null),
                scope.get(TopicRepository::class, null),
                scope.get(WallpaperRepository::class, null),
            )
            6 -> SearchViewModel(
                scope.get(TagRepository::class, null),
                scope.get(SearchRepository::class, null),
            )
            7 -> TagDetailViewModel(
                scope.get(SavedStateHandle::class, null),
                scope.get(WallpaperRepository::class, null),
                scope.get(TagRepository::class, null),
            )
            8 -> WallpaperViewModel(scope.get(WallpaperRepository::class, null))
            9 -> RecommendViewModel(scope.get(RecommendRepository::class, null))
            else -> SettingViewModel(scope.get(DataStoreService::class, null))
        }
    }
}
