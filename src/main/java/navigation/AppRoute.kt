package navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four tabs of the app shell, as navigation routes. The same four are FirstRoute to
 * FourthRoute in the graph and navBars.home to navBars.settings in the bar.
 */
@Serializable
@SerialName("com.noncurious.wallpaper.android.ui.navigation.AppRoute")
sealed class AppRoute {
    // The label on the nav bar.
    abstract val title: String

    @Serializable
    @SerialName("com.noncurious.wallpaper.android.ui.navigation.AppRoute.Recommend")
    data object Recommend : AppRoute() {
        override val title: String
            get() = "推荐"
    }

    @Serializable
    @SerialName("com.noncurious.wallpaper.android.ui.navigation.AppRoute.Search")
    data object Search : AppRoute() {
        override val title: String
            get() = "发现"
    }

    @Serializable
    @SerialName("com.noncurious.wallpaper.android.ui.navigation.AppRoute.Topic")
    data object Topic : AppRoute() {
        override val title: String
            get() = "专题"
    }

    @Serializable
    @SerialName("com.noncurious.wallpaper.android.ui.navigation.AppRoute.Wallpaper")
    data object Wallpaper : AppRoute() {
        override val title: String
            get() = "壁纸"
    }
}
