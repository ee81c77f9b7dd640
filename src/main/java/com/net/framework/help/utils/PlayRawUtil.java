package com.net.framework.help.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import java.util.HashMap;

public class PlayRawUtil {
  private SoundPool soundPool;
  HashMap<Integer, Integer> soundPoolMap;
  private Context context;
  float streamVolume;

  public PlayRawUtil(Context context) {
    this.context = context;
    initSounds();

  }

  /**
   * 初始化SoundPool和播放音量
   */
  public void initSounds() {
    // Up to 5 streams can play at once.
    soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 100);
    soundPoolMap = new HashMap<Integer, Integer>();

    AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    // The volume is read only once here, so later volume changes apply only after initSounds runs
    // again. SoundPool takes it as a share of the stream's maximum, from 0.0 to 1.0.
    streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

  }

  public void loadSfx(int raw, int ID) {
    // ID is used both as the map key and as the load priority.
    soundPoolMap.put(ID, soundPool.load(context, raw, ID));
  }
  
  public void play(final int sound, final int uLoop) {
	  //延迟300毫秒播放语音
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
		@Override
		public void run() {
			 // An ID that was never passed to loadSfx gives null here, and unboxing it throws
			 // inside the delayed task.
			 soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 0, uLoop, 1);
		}
	}, 300);
  }
}
