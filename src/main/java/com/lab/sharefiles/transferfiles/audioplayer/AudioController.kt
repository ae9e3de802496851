/*
 * Plays a local audio file inside an already inflated view and keeps the on-screen controls in
 * step with a MediaPlayer. Construction binds the views, loads the playlist, then calls openSong.
 * For an existing file, openSong reads the duration through MediaMetadataRetriever and prepares a
 * fresh player synchronously. Play starts a main-looper runnable that refreshes the elapsed label
 * and seek bar once a second while the player is playing. Next and Previous release the current
 * player and reopen through openSong, and onStop tears playback down and leaves the player null.
 */
package com.lab.sharefiles.transferfiles.audioplayer

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.lab.sharefiles.transferfiles.R
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

/**
 * Drives one audio file at a time inside an inflated player view, Next and Previous moving
 * through SongManager's playlist; the view must contain every id looked up
 * in init(). Seek bar units are whole seconds, while MediaPlayer works in milliseconds.
 */
class AudioController(var v: View, var songPath: String, var context: Context, var audioname: String) {
    /**
     * Replaced on every openSong and set to null only by onStop. The play toggle, seek listener
     * and tick runnable check it for null before use.
     */
    private var mediaPlayer: MediaPlayer? = null
    var audioName: String? = null
    var audioDuration: String? = null
    /**
     * Track length in whole seconds, truncated from the metadata milliseconds, so 185900 ms gives
     * 185. The prepared callback hands it to the seek bar as its max.
     */
    var audioLengthInSec = 0
    /**
     * Chooses the branch in playPauseAudio. It is cleared on completion and when switching to a
     * neighbour, so the next tap always means Play.
     */
    var isPlaying = false
    var stopPosition = 0
    /**
     * Main-looper handler, created in init(), on which the once-a-second progress runnable runs.
     */
    private lateinit var handler: Handler
    var isPaused = false

    var song: Song? = null
    var songList: ArrayList<Song>? = null

    var songName: TextView? = null
    var seekBar: SeekBar? = null

    var playButton: ImageView? = null
    var nextButton: ImageView? = null
    var previousButton: ImageView? = null

    var totalTime: TextView? = null
    var runTime: TextView? = null
    /**
     * Assigned in init(). openSong uses it straight away, so init must run first, as the init
     * block does.
     */
    lateinit var animview: LottieAnimationView
    init {
        // Order matters: views must be bound before openSong writes to them, and the playlist must
        // be loaded before Next or Previous can search it.
        init(v)
        initializePlaylist()
        val file = File(songPath)
        // A missing file still gets its name, 00:00 and an unprepared player. No listeners are
        // attached below, so every control stays inert.
        openSong(file.exists())
        if (file.exists()) {
            seekBar!!.visibility = View.VISIBLE
            playButton!!.setOnClickListener { playPauseAudio() }
            nextButton!!.setOnClickListener { openNeighbour(1) }
            previousButton!!.setOnClickListener { openNeighbour(-1) }
            seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (mediaPlayer != null && fromUser) {
                        // Bar progress is in seconds, so dragging to 42 seeks to 42000 ms and
                        // shows 00:42 at once instead of waiting for the next tick. Updates made
                        // by the tick runnable have fromUser false, so they never feed back into
                        // seekTo.
                        mediaPlayer!!.seekTo(progress * 1000)
                        runTime!!.text = getCurrentDuration(progress * 1000L)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
    }

    /**
     * Shows songPath as audioname at 00:00, stopped, with a new player; an existing file also gets its
     * total time and seek bar range, and the player is prepared for it.
     */
    private fun openSong(exists: Boolean) {
        animview.pauseAnimation()
        playButton!!.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.ic_baseline_play_arrow,
                null
            )
        )
        songName!!.text=audioname
        runTime!!.text = getCurrentDuration(0)
        // A new player is made on every open, which is why openNeighbour releases the old one
        // before calling here.
        mediaPlayer = MediaPlayer()
        if (exists) {
            try {
                // The total-time text and audioLengthInSec come from two separate metadata reads.
                // A file with no readable duration throws here, so the catch shows the toast and
                // the player is left unprepared.
                totalTime!!.text = getDuration(songPath)
                getLength()
                val fs = FileInputStream(songPath)
                mediaPlayer!!.reset()
                mediaPlayer!!.setDataSource(fs.fd)
                fs.close()
                // prepare() is synchronous and blocks the calling thread, here the UI thread,
                // until the file is ready. After it, start() in playPauseAudio is valid.
                mediaPlayer!!.prepare()
                mediaPlayer!!.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                    override fun onPrepared(mediaPlayer: MediaPlayer) {
                        setMediaPlayer(mediaPlayer)
                        mediaPlayer.seekTo(0)
                        seekBar!!.max = audioLengthInSec
                        seekBar!!.progress = 0
                    }
                })
                mediaPlayer!!.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(mediaPlayer: MediaPlayer) {
                        // At the end of the track the player is parked at 0 and the flags are
                        // reset, so the next Play starts from the beginning. The tick runnable
                        // stops by itself because the player no longer reports playing.
                        getMediaPlayer()!!.pause()
                        getMediaPlayer()!!.seekTo(0)
                        isPlaying = false
                        animview.pauseAnimation()
                        playButton!!.setImageDrawable(context.resources.getDrawable(R.drawable.ic_baseline_play_arrow))
                    }
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Error in play audio" + e.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Opens the song step places from songPath in songList; past either end, or for a song that is
     * not in the list, nothing changes.
     */
    private fun openNeighbour(step: Int) {
        // Songs are matched by path, and the first match wins if the playlist repeats one.
        val index = songList!!.indexOfFirst { it.path == songPath }
        val next = songList!!.getOrNull(index + step)
        // The index test is what stops an unlisted song from jumping. Index -1 with step 1 would
        // give getOrNull(0), which is the first song and is not null.
        if (index < 0 || next == null) return
        // The old player is released before openSong replaces the reference. A pending tick then
        // finds the new, unstarted player and stops rescheduling itself.
        mediaPlayer!!.release()
        isPlaying = false
        songPath = next.path
        audioname = next.title
        openSong(true)
    }

    private fun initializePlaylist() {
        songList = SongManager().getPlaylist()
    }
    fun init(v :View){
        songName = v.findViewById(R.id.songName)
        seekBar = v.findViewById(R.id.realseekBar)
        playButton = v.findViewById(R.id.playButton)
        nextButton = v.findViewById(R.id.nextButton)
        previousButton = v.findViewById(R.id.previousButton)
        totalTime = v.findViewById(R.id.totalTime)
        runTime = v.findViewById(R.id.runTime)
        animview= v.findViewById(R.id.animation_view)
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * The toggle follows the isPlaying flag, not the player's own state. Resuming calls start()
     * without seeking, so playback continues from where pause left it.
     */
    private fun playPauseAudio() {
        if (mediaPlayer != null) {
            if (isPlaying) {
                animview.pauseAnimation()
                stopPosition = mediaPlayer!!.currentPosition
                mediaPlayer!!.pause()
                playButton!!.setImageDrawable(context.resources.getDrawable(R.drawable.ic_baseline_play_arrow))

                isPlaying = false
                isPaused = true
            } else {
                animview.playAnimation()
                mediaPlayer!!.start()
                // Starts the once-a-second refresh of the elapsed label and the seek bar.
                updateCurrentDuration()
                playButton!!.setImageDrawable(context.resources.getDrawable(R.drawable.ic_baseline_pause))
                isPlaying = true
                isPaused = false
            }
        }
    }

    /**
     * The loop ends on its own: a run that finds the player null or not playing does not post
     * itself again, so pause, completion and onStop all stop it.
     */
    private fun updateCurrentDuration() {
        try {
            if (songPath.isNotEmpty()) {
                val r: Runnable = object : Runnable {
                    override fun run() {
                        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                            runTime!!.text =
                                getCurrentDuration(mediaPlayer!!.currentPosition.toLong())
                            handler.postDelayed(this, 1000)
                            seekBar!!.progress = mediaPlayer!!.currentPosition / 1000
                        }
                    }
                }
                // The first run is posted with no delay so the labels update at once, then every
                // 1000 ms after that.
                handler.postDelayed(r, 0)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached, dropping fractions of a
     * second. Example: 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s, so it prints "01:02:05",
     * while 59999 ms prints "00:59". Hours above 9 are printed unpadded.
     */
    fun getCurrentDuration(timeInMillisecond: Long): String {
        var time = timeInMillisecond
        var length = ""
        time /= 1000
        val hours = time / 3600
        time -= hours * 3600
        val minutes = time / 60
        time -= minutes * 60
        val seconds = time
        val mm = if (minutes < 1) "00" else if (minutes > 9) minutes.toString() else "0" + minutes.toString()
        val sw = if (seconds < 1) "00" else if (seconds > 9) seconds.toString() else "0" + seconds.toString()
        if (hours < 1) {
            length = "$mm:$sw"
        } else if (hours > 9) {
            length = "$hours:$mm:$sw"
        } else {
            length = "0$hours:$mm:$sw"
        }
        return length
    }

    /**
     * Truncation means a last partial second cannot be reached by dragging the bar, though
     * playback still plays it.
     */
    private fun getLength() {
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(songPath)
        val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        mmr.release()
        val millSecond = durationStr!!.toLong()
        audioLengthInSec = TimeUnit.MILLISECONDS.toSeconds(millSecond).toInt()
    }

    private fun getDuration(audioFilePath: String): String {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(audioFilePath)
        val durationStr: String = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        mediaMetadataRetriever.release()
        val millSecond = durationStr.toLong()
        return getCurrentDuration(millSecond)
    }

    fun getMediaPlayer(): MediaPlayer? {
        return mediaPlayer
    }

    /**
     * The prepared callback writes the player back through this, and onStop uses it to set the
     * player to null.
     */
    fun setMediaPlayer(mediaPlayer: MediaPlayer?) {
        this.mediaPlayer = mediaPlayer
    }

    /**
     * Stops a playing player, then releases it in any state. After release the player is null, so
     * a repeat call throws on the !! and the catch absorbs it.
     */
    fun onStop() {
        try {
            if (getMediaPlayer()!!.isPlaying) {
                getMediaPlayer()!!.stop()
            }
            getMediaPlayer()!!.release()

            setMediaPlayer(null)
            if (animview.isAnimating) {
                animview.pauseAnimation()
            }
        } catch (e: Exception) {
        }
    }
}
