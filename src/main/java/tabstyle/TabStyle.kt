package tabstyle

import android.graphics.Color

/** A tab's title: text, size in sp, and its colour when normal and when selected. */
class TabTitle(builder: Builder) {
    val titleText = builder.titleText
    val textSizeSp = builder.textSizeSp
    val normalColor = builder.normalColor
    val selectedColor = builder.selectedColor

    class Builder {
        var titleText = ""
        var textSizeSp = 14
        var normalColor = Color.GRAY
        var selectedColor = Color.BLACK
    }
}

/** The indicator under the selected tab: a drawable [lineWidthDp] wide, [marginDp] below the title. */
class TabIcon(builder: Builder) {
    val indicatorDrawableRes = builder.indicatorDrawableRes
    val marginDp = builder.marginDp
    val lineWidthDp = builder.lineWidthDp

    class Builder {
        var indicatorDrawableRes = 0
        var marginDp = 0
        var lineWidthDp = 0
    }
}

/** The corner radius of a tab. */
class TabShape(builder: Builder) {
    val roundRadiusDp = builder.roundRadiusDp

    class Builder {
        var roundRadiusDp = 0f
    }
}
