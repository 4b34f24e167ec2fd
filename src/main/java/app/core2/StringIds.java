package app.core2;

/**
 * Android string resource ids. The names carry no meaning. Check the values against the generated
 * table before relying on them.
 */
public final class StringIds {
    public static int stringLowerA = 2132017153;
    public static int stringLowerA0 = 2132019113;
    public static int stringLowerB = 2132017241;
    public static int stringLowerB0 = 2132019114;
    public static int stringLowerC = 2132017405;
    public static int stringLowerC0 = 2132019115;
    public static int stringLowerD = 2132017406;
    public static int stringLowerD0 = 2132019116;
    public static int stringLowerE = 2132017409;
    public static int stringLowerE0 = 2132019136;
    public static int stringLowerF = 2132017410;
    public static int stringLowerG = 2132017526;
    public static int stringLowerH = 2132017691;
    public static int stringLowerI = 2132017721;
    public static int stringLowerJ = 2132017767;
    public static int stringLowerK = 2132017797;
    public static int stringLowerL = 2132017804;
    public static int stringLowerM = 2132017813;
    public static int stringLowerN = 2132017821;
    public static int stringLowerO = 2132017836;
    public static int stringLowerP = 2132017837;
    public static int stringLowerQ = 2132017872;
    public static int stringLowerR = 2132017874;
    public static int stringLowerS = 2132017876;
    public static int stringLowerT = 2132017879;
    public static int stringLowerU = 2132018101;
    public static int stringLowerV = 2132018136;
    public static int stringLowerW = 2132018211;
    public static int stringLowerX = 2132018386;
    public static int stringLowerY = 2132018520;
    public static int stringLowerZ = 2132018538;
    public static int stringUpperA = 2132018539;
    public static int stringUpperB = 2132018593;
    public static int stringUpperC = 2132018596;
    public static int stringUpperD = 2132018639;
    public static int stringUpperE = 2132018840;
    public static int stringUpperF = 2132018932;
    public static int stringUpperG = 2132019019;
    public static int stringUpperH = 2132019024;
    public static int stringUpperI = 2132019025;
    public static int stringUpperJ = 2132019026;
    public static int stringUpperK = 2132019027;
    public static int stringUpperL = 2132019028;
    public static int stringUpperM = 2132019029;
    public static int stringUpperN = 2132019030;
    public static int stringUpperO = 2132019031;
    public static int stringUpperP = 2132019032;
    public static int stringUpperQ = 2132019033;
    public static int stringUpperR = 2132019034;
    public static int stringUpperS = 2132019035;
    public static int stringUpperT = 2132019036;
    public static int stringUpperU = 2132019037;
    public static int stringUpperV = 2132019107;
    public static int stringUpperW = 2132019109;
    public static int stringUpperX = 2132019110;
    public static int stringUpperY = 2132019111;
    public static int stringUpperZ = 2132019112;
}
