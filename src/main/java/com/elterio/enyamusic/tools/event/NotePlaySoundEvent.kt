package com.elterio.enyamusic.tools.event

/**
 * note能弹奏发出声音
 * */
class NotePlaySoundEvent()
