package com.zhihu.matisse.engine;

/**
 * Stand-in for the Matisse image picker library (not served here): the image loader an app hands
 * to the picker. The stand-in shows the system's picker instead of its own grid, so it calls none
 * of an engine's members and the interface is empty.
 */
public interface ImageEngine {
}
