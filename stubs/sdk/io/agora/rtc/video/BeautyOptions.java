package io.agora.rtc.video;

/**
 * Stand-in for the RTC SDK's beauty-filter settings. The stand-in engine draws no video, so the
 * values are only carried.
 */
public class BeautyOptions {
    public static final int LIGHTENING_CONTRAST_NORMAL = 1;

    public int lighteningContrastLevel;
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;

    public BeautyOptions(int lighteningContrastLevel, float lighteningLevel, float smoothnessLevel, float rednessLevel) {
        this.lighteningContrastLevel = lighteningContrastLevel;
        this.lighteningLevel = lighteningLevel;
        this.smoothnessLevel = smoothnessLevel;
        this.rednessLevel = rednessLevel;
    }
}
