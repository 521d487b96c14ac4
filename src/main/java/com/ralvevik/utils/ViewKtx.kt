/*
 * Collects Kotlin extension helpers for views, lists, strings and preferences used across the app.
 * The only shared state is the lazily created default SharedPreferences, which is read through
 * `sharePref` or `getSharePref()`. Several data-binding adapters change layout params in place,
 * and the constraint adapters need the view to sit in a ConstraintLayout. `setPaddingBottom` and
 * the inset helpers register listeners, so their padding keeps changing after the call returns.
 */
package com.ralvevik.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.watch.CenterSmoothScroller

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import timber.log.Timber

@get:JvmName("sharePref") // getSharePref() below is the Java name of the same preferences
val sharePref by lazy {
    // Runs on first access, so ContextProvider.applicationContext must already be set by then.
    PreferenceManager.getDefaultSharedPreferences(ContextProvider.applicationContext)
}

/**
 * The cast throws if `nav_host_fragment` is missing or is not a NavHostFragment.
 */
val FragmentActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/**
 * The getter returns null whatever was set, and the setter only forwards to `outlineProvider`.
 */
var AppBarLayout.outline: ViewOutlineProvider?
    get() = null
    set(value) {
        outlineProvider = value
    }

val RecyclerView.ViewHolder.viewContext: Context get() = itemView.context
/**
 * Unwraps a single ContextWrapper layer and returns its base context when that is a
 * FragmentActivity, otherwise null.
 */
val RecyclerView.ViewHolder.fragmentActivity: FragmentActivity?
    get() = viewContext.takeIf { c -> c is ContextWrapper }.let {
        ((it as ContextWrapper?)?.baseContext as? FragmentActivity)
    }

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * Passing false for attach means `root` only supplies layout params, and the caller must add the
 * view itself.
 */
fun View.inflate(
    @LayoutRes resource: Int,
    root: ViewGroup?
): View = LayoutInflater.from(context).inflate(resource, root, false)

fun ViewPager2.setOnPageChanged(
    context: Context,
    callback: (position: Int) -> Unit,
) {
    ViewPagerOnChangeObserver(context, this, callback)
}


var BadgeDrawable.count: Int
    get() = number
    set(value) {
        // Each assignment also hides the badge for zero or negative values and forces red and
        // white colours.
        number = value
        isVisible = value > 0
        backgroundColor = Color.RED
        badgeTextColor = Color.WHITE
        Timber.d("BadgeDrawable=%s", count)
    }


/**
 * Replaces every URLSpan so that underlining follows `isUnderlineText` and clicks go to
 * `listener`, or to the normal URLSpan handling when it is null. If the text is not Spannable,
 * only the movement method changes.
 */
fun TextView.addLinks(isUnderlineText: Boolean = false, listener: ((url: String) -> Unit)? = null) {
    movementMethod = LinkMovementMethod.getInstance()
    val spannable = text
    if (spannable is Spannable) {
        val spans2 = spannable.getSpans(0, spannable.length, URLSpan::class.java)

        spans2.forEach { span: URLSpan ->
            val start: Int = spannable.getSpanStart(span)
            val end: Int = spannable.getSpanEnd(span)
            // The old span is removed before its replacement is set on the same start and end
            // range.
            spannable.removeSpan(span)
            val span2: URLSpan = object : URLSpan(span.url) {

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = isUnderlineText
                }

                override fun onClick(widget: View) {
                    Timber.d("onClick: %s", url)
                    if (listener != null) listener(url) else super.onClick(widget)
                }
            }
            spannable.setSpan(span2, start, end, 0)
        }

    }
}

/**
 * Numbers items from `start`, and only the item whose number is 1 can become a focus model. With
 * start=1 and focus=true, the first item becomes FocusNewsModel and the second becomes
 * NewsModel(2). With start=0, the second item is the focus. With start=2, there is none.
 */
fun List<KNews>.toUiModel(start: Int, focus: Boolean = true): List<UiModel> {
    return mapIndexed { index, news ->
        when (index + start) {
            1 -> {
                if (focus)
                    UiModel.FocusNewsModel(news)
                else UiModel.NewsModel(index + start, news)
            }
            else -> UiModel.NewsModel(index + start, news)
        }
    }
}

/**
 * 如果使用的是 lambda，就无需重写所有的方法
 */
fun TabLayout.addTabSelectedListener(block: (tab: TabLayout.Tab) -> Unit) {
    // Only selections reach `block`; unselect and reselect events are ignored.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            Timber.d("onTabSelected: %s", tab)
            block(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    })
}

/**
 * Treats a non-zero top of the visible frame as a shown status bar. If the activity or window is
 * null, the Rect stays zeroed and the result is false.
 */
fun Fragment.isStatusBarVisible(): Boolean {
    val rect = Rect()
    activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
    Timber.d("isStatusBarVisible : %s", rect)
    return rect.top != 0
}

/**
 * Any context that is not an Activity returns false.
 */
fun Context.isStatusBarVisible(): Boolean {
    var isShow = false
    if (this is Activity) {
        val rect2 = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect2)
        if (rect2.top != 0) {
            isShow = true
        }
    }
    return isShow
}

fun getSharePref(): SharedPreferences {
    return sharePref
}

fun Long.toDate(): Date {
    return Date(this)
}

/**
 * Returns the time elapsed since this timestamp, rounded up to whole units. For 90,000 ms in
 * MINUTES, 1.5 becomes 2. A future timestamp of −1.5 units gives −1.
 */
fun Long.getDuration(timeUnit: TimeUnit): Long {
    return ceil((getTimeMillis() - this) / 1.0 / timeUnit.toMillis(1)).toLong()
}


fun getTimeMillis(): Long = System.currentTimeMillis()

fun appString(resId: Int): String {
    return ContextProvider.applicationContext.resources.getString(resId)
}

fun RecyclerView.scrollToCenter(
    position: Int,
    smooth: Boolean,
) {
    // Does nothing for other layout managers or for negative positions.
    if (layoutManager is LinearLayoutManager && position >= 0) {
        if (smooth) {
            // Without `smooth`, the offset centres the item. For a width of 1080 and an item width
            // of 300, the offset is 540 − 150 = 390. The fallback 170.dp.value is the raw number
            // 170, with no density conversion.
            val smoothScroller = CenterSmoothScroller(context, position)
            (layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
        } else {
            // fall back to a default item width when the first item isn't laid out
            val itemWidth = (layoutManager as LinearLayoutManager).findViewByPosition(0)?.width
                ?: 170.dp.value.toInt()
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position,
                width / 2 - itemWidth / 2
            )
        }
    }
}

/**
 * Wraps the binding's root view in a ViewHolder.
 */
fun ViewBinding.toViewHolder(): ViewHolder = ViewHolder(root)

typealias OnBind = () -> Unit

/**
 * Calls by reflection the static `bind(View)` of the given binding class. A class without it makes
 * `getMethod` throw NoSuchMethodException.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> bind(view: View, clazz: Class<T>): T = clazz
    .getMethod("bind", View::class.java)
    .invoke(null, view) as T

fun String.trimAll(): String {
    // Removes `<p>` and `</p>` tags in any case, both hashtag forms (ASCII and fullwidth `#`) and
    // empty paragraph pairs, then trims the ends.
    return replace("(?i)<[/]?P>".toRegex(), "")
        .replace("#要聞", "")
        .replace("＃要聞", "")
        .replace("<p></p>", "", true)
        .trim()
}

fun String?.isNotEmpty2(): Boolean {
    // Null, empty and whitespace-only strings all give false.
    return this != null && trim().isNotEmpty()
}

@BindingAdapter("endToEnd")
fun View.bindEndToEnd(enabled: Boolean) {
    // The cast throws if the parent is not a ConstraintLayout. UNSET drops the constraint to the
    // parent's end.
    val layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
        endToEnd = if (enabled) ConstraintLayout.LayoutParams.PARENT_ID
        else ConstraintLayout.LayoutParams.UNSET
    }
    // Reassigning the params makes the view lay out again with the changed constraint.
    this.layoutParams = layoutParams
}

@BindingAdapter("startToStart")
fun View.bindStartToStart(enabled: Boolean) {
    // Same rules as `endToEnd`, applied to the start edge.
    val layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
        startToStart = if (enabled) ConstraintLayout.LayoutParams.PARENT_ID
        else ConstraintLayout.LayoutParams.UNSET
    }
    this.layoutParams = layoutParams
}

@BindingAdapter("isVisible")
fun View.bindVisibility(enabled: Boolean) {
    // GONE also frees the view's space in the layout, which INVISIBLE would not.
    this.visibility = if (enabled) View.VISIBLE else View.GONE
}

@BindingAdapter("imageSrc")
fun ImageView.bindImageSrc(@DrawableRes resId: Int) {
    setImageResource(resId)
}

@BindingAdapter("layout_height")
fun View.setLayoutHeight(value: Int) {
    var params = this.layoutParams
    // The bound value is in dp and is truncated to pixels. For 48 at density 2.0, the height is 96
    // px.
    params.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        resources.displayMetrics).toInt()
    this.layoutParams = params
}

@BindingAdapter("textString")
fun AppCompatTextView.bindTextString(title: String?) {
    // The template turns a null title into the text "null".
    text = "$title"
}

@BindingAdapter("imageUrl2")
fun ImageView.loadImage2(url: String) {
}

val ViewPager2.viewHolder: RecyclerView.ViewHolder?
    get() {
        // ViewPager2's first child is its internal RecyclerView. The result is null before the
        // current page is laid out.
        val recyclerView: View? = getChildAt(0)
        return (recyclerView as? RecyclerView)?.findViewHolderForAdapterPosition(currentItem)
    }

/**
 * Sets this view's bottom padding to the height of `view` while that view is visible and measured,
 * and to 0 otherwise. Removal is requested once that holds, or on the seventh layout pass, when
 * `index` is 6. `runCatching` swallows exceptions from registering the listener.
 */
fun View.setPaddingBottom(view: View) = runCatching {
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        var index = 0
        override fun onGlobalLayout() {
            if (index > 5 || view.visibility == View.VISIBLE && view.height > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            val bottom =
                if (view.visibility == View.VISIBLE && view.height > 0) view.height else 0
            setPadding(paddingLeft, paddingTop, paddingRight, bottom)
            Timber.v("onGlobalLayout, setPaddingBottom %s = %s / %s", index, height, bottom)
            index++
        }
    })
}

/**
 * The button is added only when the receiver is a ViewGroup.
 */
fun View.addButton(title: String = "test", click: () -> Unit = {}) {
    val btn = Button(context).apply {
        text = title
        setOnClickListener {
            click()
            Timber.d("onViewCreated: %s", id)
        }
    }
    (this as? ViewGroup)?.addView(btn)
}

fun View.applyStatusBarPadding() {
    // Replaces any inset listener already set on this view. Only the top padding follows the
    // status bar, and the insets are returned so children still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsetsCompat ->
        val inset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(view.paddingLeft, inset.top, view.paddingRight, view.paddingBottom)
        windowInsetsCompat
    }
}

fun View.applyNavigationBarPadding() {
    // Only the bottom padding follows the navigation-bar inset, and it replaces any earlier inset
    // listener.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsetsCompat ->
        val inset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, inset.bottom)
        windowInsetsCompat
    }
}
