/*
 * Exposes integer resource identifiers as static fields. Eighty-two of them are literal values,
 * and seven are copied from the color table in com.zennetec.mobilesky.R.
 */
package app.state;

/**
 * The fields are public static but not final, so any code can reassign them at runtime. Because
 * they are not compile-time constants, they cannot serve as switch case labels.
 */
public final class ResourceIds {
    /**
     * The literal values rise with declaration order, from 2131100866 here to 2131100952 at
     * resourceUpperD0. That span of 87 integers holds 82 fields, so five values in between are
     * skipped. Each value is an independent literal, so editing one does not shift the others.
     */
    public static int resourceA = 2131100866;
    public static int resourceB = 2131100867;
    public static int resourceC = 2131100868;
    public static int resourceD = 2131100869;
    public static int resourceE = 2131100870;
    public static int resourceF = 2131100871;
    public static int resourceG = 2131100872;
    public static int resourceH = 2131100873;
    public static int resourceI = 2131100874;
    public static int resourceJ = 2131100875;
    public static int resourceK = 2131100876;
    public static int resourceL = 2131100877;
    public static int resourceM = 2131100878;
    public static int resourceN = 2131100879;
    public static int resourceO = 2131100880;
    public static int resourceP = 2131100881;
    public static int resourceQ = 2131100882;
    public static int resourceR = 2131100883;
    public static int resourceS = 2131100884;
    public static int resourceT = 2131100885;
    public static int resourceU = 2131100886;
    public static int resourceV = 2131100887;
    public static int resourceW = 2131100888;
    public static int resourceX = 2131100889;
    public static int resourceY = 2131100890;
    public static int resourceZ = 2131100891;
    public static int resourceUpperA = 2131100892;
    public static int resourceUpperB = 2131100893;
    public static int resourceUpperC = 2131100894;
    public static int resourceUpperD = 2131100895;
    public static int resourceUpperE = 2131100896;
    public static int resourceUpperF = 2131100897;
    public static int resourceUpperG = 2131100898;
    public static int resourceUpperH = 2131100899;
    public static int resourceUpperI = 2131100900;
    public static int resourceUpperJ = 2131100901;
    public static int resourceUpperK = 2131100902;
    public static int resourceUpperL = 2131100903;
    public static int resourceUpperM = 2131100904;
    public static int resourceUpperN = 2131100905;
    public static int resourceUpperO = 2131100906;
    public static int resourceUpperP = 2131100907;
    /**
     * First skip: resourceUpperP is 2131100907 and this field is 2131100910, so 2131100908 and
     * 2131100909 belong to no field here.
     */
    public static int resourceUpperQ = 2131100910;
    public static int resourceUpperR = 2131100911;
    public static int resourceUpperS = 2131100912;
    public static int resourceUpperT = 2131100913;
    public static int resourceUpperU = 2131100914;
    public static int resourceUpperV = 2131100915;
    public static int resourceUpperW = 2131100916;
    public static int resourceUpperX = 2131100917;
    public static int resourceUpperY = 2131100918;
    public static int resourceUpperZ = 2131100919;
    public static int resourceA0 = 2131100920;
    public static int resourceB0 = 2131100921;
    public static int resourceC0 = 2131100922;
    public static int resourceD0 = 2131100923;
    public static int resourceE0 = 2131100924;
    public static int resourceF0 = 2131100925;
    public static int resourceG0 = 2131100926;
    /**
     * 2131100927 is skipped between resourceG0 and resourceH0.
     */
    public static int resourceH0 = 2131100928;
    public static int resourceI0 = 2131100929;
    public static int resourceJ0 = 2131100930;
    public static int resourceK0 = 2131100931;
    public static int resourceL0 = 2131100932;
    public static int resourceM0 = 2131100933;
    public static int resourceN0 = 2131100934;
    public static int resourceO0 = 2131100935;
    public static int resourceP0 = 2131100936;
    public static int resourceQ0 = 2131100937;
    public static int resourceR0 = 2131100938;
    public static int resourceS0 = 2131100939;
    public static int resourceT0 = 2131100940;
    public static int resourceU0 = 2131100941;
    public static int resourceV0 = 2131100942;
    public static int resourceW0 = 2131100943;
    public static int resourceX0 = 2131100944;
    /**
     * 2131100945 is skipped between resourceX0 and resourceY0.
     */
    public static int resourceY0 = 2131100946;
    public static int resourceZ0 = 2131100947;
    /**
     * The final literal group has only four fields, resourceUpperA0 through resourceUpperD0.
     */
    public static int resourceUpperA0 = 2131100948;
    public static int resourceUpperB0 = 2131100949;
    /**
     * 2131100950 is skipped between resourceUpperB0 and resourceUpperC0. This is the fifth gap,
     * which accounts for 82 fields across 87 integers.
     */
    public static int resourceUpperC0 = 2131100951;
    public static int resourceUpperD0 = 2131100952;
    /**
     * These seven take their values from the R.color class of the other package instead of
     * literals, so they follow whatever that class defines.
     */
    public static int chartFillColor = com.zennetec.mobilesky.R.color.chartFillColor;
    public static int defaultPrimaryColor = com.zennetec.mobilesky.R.color.defaultPrimaryColor;
    public static int defaultSecondaryColor = com.zennetec.mobilesky.R.color.defaultSecondaryColor;
    public static int defaultSolidColor = com.zennetec.mobilesky.R.color.defaultSolidColor;
    public static int enabled_text = com.zennetec.mobilesky.R.color.enabled_text;
    public static int green_highlight = com.zennetec.mobilesky.R.color.green_highlight;
    public static int primaryColor = com.zennetec.mobilesky.R.color.primaryColor;
}
