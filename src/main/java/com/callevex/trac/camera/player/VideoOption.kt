package com.callevex.trac.camera.player

/**
 * One option handed to the player engine: its category (1 format, 4 player), name and value.
 */
class VideoOption(val category: Int, val name: String, val value: Any)
