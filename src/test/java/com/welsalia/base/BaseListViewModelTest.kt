/*
 * Drives a list view model with a fixed two-page source through a fetch, two load-mores and a
 * refresh, checking the page state and the items after each step.
 */
package com.welsalia.base

import android.app.Application
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.ldx.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseListViewModelTest {
    /** Two pages of two items, then no more. */
    class TwoPages(app: Application) : BaseListViewModel<String>(app) {
        /**
         * Pages 0 and 1 give two items each, e.g. page 1 gives 1-a and 1-b; from page 2 on, the
         * list is empty.
         */
        override suspend fun loadPage(pageIndex: Int) =
            if (pageIndex < 2) listOf("$pageIndex-a", "$pageIndex-b") else emptyList()
    }

    private fun settle(vm: TwoPages): PageState? {
        waitFor { vm.loadStateLive.value?.type != PageStateType.LOADING }
        return vm.loadStateLive.value
    }

    @Test
    fun pageLoadsLoadsMoreAndRefreshes() {
        val vm = TwoPages(RuntimeEnvironment.getApplication())
        vm.load(LoadType.FETCH)
        assertEquals(PageState(PageStateType.NORMAL, LoadType.FETCH), settle(vm))
        assertEquals(listOf("0-a", "0-b"), vm.items)

        vm.loadMore()
        assertEquals(PageState(PageStateType.NORMAL, LoadType.MORE), settle(vm))
        assertEquals(listOf("0-a", "0-b", "1-a", "1-b"), vm.items)

        // Page 2 is empty: the state becomes EMPTY for MORE, the four items stay, and no more
        // pages are offered.
        vm.loadMore()
        assertEquals(PageState(PageStateType.EMPTY, LoadType.MORE), settle(vm))
        assertEquals(4, vm.items.size)
        assertFalse(vm.canLoadMore())

        // A refresh starts again from page 0, replacing the list with its two items and allowing
        // load-more again.
        vm.refresh()
        assertEquals(PageState(PageStateType.NORMAL, LoadType.REFRESH), settle(vm))
        assertEquals(listOf("0-a", "0-b"), vm.items)
        assertTrue(vm.canLoadMore())
    }
}
