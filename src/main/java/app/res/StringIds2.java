package app.res;

/**
 * String identifiers grouped in blocks; values between blocks, such as 2131886086, 2131886099 and
 * 2131886106, have no field here.
 */
public final class StringIds2 {

    /**
     * This block sits above the later blocks numerically, so the field order does not follow value
     * order.
     */
    public static int resId2131886109 = 2131886109;
    public static int resId2131886110 = 2131886110;
    public static int resId2131886111 = 2131886111;
    public static int resId2131886112 = 2131886112;
    public static int resId2131886114 = 2131886114;

    public static int resId2131886080 = 2131886080;
    public static int resId2131886081 = 2131886081;
    public static int resId2131886082 = 2131886082;
    public static int resId2131886083 = 2131886083;
    public static int resId2131886084 = 2131886084;
    public static int resId2131886085 = 2131886085;

    public static int resId2131886087 = 2131886087;
    public static int resId2131886088 = 2131886088;
    public static int resId2131886089 = 2131886089;
    public static int resId2131886090 = 2131886090;
    public static int resId2131886091 = 2131886091;
    public static int resId2131886092 = 2131886092;

    public static int resId2131886093 = 2131886093;
    public static int resId2131886094 = 2131886094;
    public static int resId2131886095 = 2131886095;
    public static int resId2131886096 = 2131886096;
    public static int resId2131886097 = 2131886097;
    public static int resId2131886098 = 2131886098;

    public static int resId2131886100 = 2131886100;
    public static int resId2131886101 = 2131886101;
    public static int resId2131886102 = 2131886102;
    public static int resId2131886103 = 2131886103;
    public static int resId2131886104 = 2131886104;
    public static int resId2131886105 = 2131886105;

    public static int resId2131886107 = 2131886107;
    public static int resId2131886108 = 2131886108;
}
