/*
 * Tests the video feed and the single-video page built on Jzvd players: one full-height page per
 * video, playback moving with scrolling, and likes that show at once and are then stored on the
 * server. firstOnServer asks the API directly for the first video's like state, so the waits
 * compare the screen's change with what the server reports. Each test calls ready first and
 * releases all players afterwards, because Jzvd keeps the current player in the static
 * CURRENT_JZVD, which would otherwise carry over into the next test.
 */
package com.lornelio.xiaohuoshop.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.example.common.net.ServiceCreators
import com.like.LikeButton
import com.lornelio.xiaohuoshop.AppTest
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.view.CustomVideo
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

class VideoTest : AppTest() {
    /**
     * Wraps a string as a JSON request body for direct API calls.
     */
    private fun json(s: String) = s.toRequestBody("application/json".toMediaType())

    /** The first video as the server lists it to the logged-in user: (liked, likes). */
    private fun firstOnServer() = runBlocking {
        // Blocks the test thread on the suspend call; the request asks for page 1 with 10 items
        // and reads only the first entry.
        ServiceCreators.service.getVideoList(json("""{"page":1,"limit":10}""")).data!!.list[0].let { it.is_like to it.likes }
    }

    private fun openFeed(): RecyclerView {
        val feed = Robolectric.buildActivity(VideoListActivity::class.java).setup().get()
        val list = feed.findViewById<RecyclerView>(R.id.rl_view)
        // The feed counts as ready once a row is attached, its player view exists and a player has
        // become current; later checks on CURRENT_JZVD rely on this.
        waitUntil { list.childCount > 0 && player(list, 0) != null && Jzvd.CURRENT_JZVD != null }
        return list
    }

    /**
     * Returns null when the position has no view holder, for example when it is not laid out.
     */
    private fun page(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)?.itemView

    private fun player(list: RecyclerView, position: Int) = page(list, position)?.findViewById<CustomVideo>(R.id.videoplayer)

    private fun url(player: Jzvd) = player.jzDataSource.currentUrl.toString()

    @Before
    fun tools() = ready()

    @After
    fun stopPlayers() = Jzvd.releaseAllVideos()

    @Test
    fun theFeedPlaysOneVideoAScreenAndStopsTheOneLeft() {
        logIn()
        val list = openFeed()
        assertEquals(3, list.adapter!!.itemCount)
        val first = player(list, 0)!!
        // Each page is as tall as the list, so one video fills the screen.
        assertEquals(list.height, page(list, 0)!!.height)
        assertSame(first, Jzvd.CURRENT_JZVD)
        assertEquals(ShopServer.start() + "/video/1.mp4", url(first))
        assertEquals(Jzvd.STATE_PREPARING, first.state)

        // Scrolling to the next page and running two seconds of looper time lets the scroll settle
        // and hands playback to the second player.
        list.smoothScrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val second = Jzvd.CURRENT_JZVD
        assertSame(player(list, 1), second)
        assertEquals(ShopServer.start() + "/video/2.mp4", url(second))
        assertEquals("使用技巧", page(list, 1)!!.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(Jzvd.STATE_PREPARING, second.state)
        // The player that was scrolled away is reset to STATE_NORMAL.
        assertEquals(Jzvd.STATE_NORMAL, first.state)
    }

    @Test
    fun likingAndUnlikingFollowTheServer() {
        logIn()
        var list = openFeed()
        val heart = page(list, 0)!!.findViewById<LikeButton>(R.id.img_like)
        val count = page(list, 0)!!.findViewById<TextView>(R.id.tv_like)
        assertFalse(heart.isLiked)
        // The first video starts unliked with 12 likes.
        assertEquals("12", count.text.toString())

        // The click updates the heart and the count at once; the server is then polled until it
        // agrees at 13.
        heart.performClick()
        assertTrue(heart.isLiked)
        assertEquals("13", count.text.toString())
        waitUntil { firstOnServer() == (true to 13) }

        // Reopening the feed reloads from the server, which shows the like was stored and not only
        // drawn.
        list = openFeed()
        val shown = page(list, 0)!!
        assertTrue(shown.findViewById<LikeButton>(R.id.img_like).isLiked)
        assertEquals("13", shown.findViewById<TextView>(R.id.tv_like).text.toString())

        // Unliking brings the count back to 12, both on screen and on the server.
        shown.findViewById<LikeButton>(R.id.img_like).performClick()
        assertEquals("12", shown.findViewById<TextView>(R.id.tv_like).text.toString())
        waitUntil { firstOnServer() == (false to 12) }
    }

    @Test
    fun aGuestWhoLikesIsAskedToLogInAndNothingIsLiked() {
        // No logIn here, so the like is attempted as a guest.
        val list = openFeed()
        val before = firstOnServer()
        page(list, 0)!!.findViewById<LikeButton>(R.id.img_like).performClick()
        waitUntil { toast() == "请先登录" }
        // After the toast the looper is drained, so any navigation would have run; none is started
        // and the server state is unchanged.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(before, firstOnServer())
    }

    @Test
    fun theVideoPagePlaysItsVideo() {
        val page = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        val player = page.findViewById<CustomVideo>(R.id.jz_video)
        assertSame(player, Jzvd.CURRENT_JZVD)
        // The video page plays a fixed remote URL rather than one taken from the feed.
        assertEquals("https://media.example/storage/file/20230421/62d70e23e6b56ebc8c700e7815fb4cd6.mp4", url(player))
        assertEquals(Jzvd.STATE_PREPARING, player.state)
    }
}
