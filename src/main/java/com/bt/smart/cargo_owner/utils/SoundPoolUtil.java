/*
 * Plays a system sound effect through the application's AudioManager; the effect number goes
 * straight to playSoundEffect.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.media.AudioManager;

import com.bt.smart.cargo_owner.MyApplication;

/**
 * 点击音效：使用系统音效（0 = AudioManager.FX_KEY_CLICK 按键声）
 */
public class SoundPoolUtil {

    public static void play(int effect) {
        AudioManager am = (AudioManager) MyApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.playSoundEffect(effect);
        }
    }
}
