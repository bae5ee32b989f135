/*
 * Lists feature ids in bands 0–5, 201–203 and 401–403, each bounded by GUARD entries, with 0 and
 * 599 as outer limits.
 */
package cn.com.ixnefen.player;

public enum  HijkFFFeatures {
    HIJKMP_FID_MIN_GUARD (0),
    HIJKMP_FID_BEFORE_PREPARE_START_GUARD  (1),
    HIJKMP_FID_PS_COMFORT_NOISE (2),
    HIJKMP_FID_PS_DETECT_CREATOR_NETWORK (3),
    HIJKMP_FID_PS_ANDROID_NEW_AEC (4),
    HIJKMP_FID_BEFORE_PREPARE_END_GUARD (5),

    HIJKMP_FID_CAN_DISABLE_AFTER_PREPARE_START_GUARD (201),
    HIJKMP_FID_PS_UPLOAD_PULL_STATUS (202),
    HIJKMP_FID_CAN_DISABLE_AFTER_PREPARE_END_GUARD (203),

    HIJKMP_FID_CAN_SET_WHOLE_LIFE_START_GUARD (401),
    HIJKMP_FID_PS_MSC_DETECT_SPEAKER_AND_VOLUME (402),
    HIJKMP_FID_CAN_SET_WHOLE_LIFE_END_GUARD (403),
    HIJKMP_FID_MAX_GUARD (599);

    public int val() {
        return val;
    }

    public boolean isValid() {
        // Validity rests only on the constant's name, so a real feature must never end in GUARD.
        return !this.name().endsWith("GUARD");
    }

    private int val;

    HijkFFFeatures(int v) {
        this.val = v;
    }
};
