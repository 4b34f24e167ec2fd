package app.core2;

/**
 * Android resource ids for dimensions. The values must match the generated resource table, or
 * lookups resolve the wrong resource.
 */
public final class DimenIds {
    public static int dimenA = 2131165488;
    public static int dimenB = 2131165489;
    public static int dimenC = 2131166567;
    public static int dimenD = 2131166570;
    public static int dimenE = 2131166571;
    public static int dimenF = 2131166572;
    public static int dimenG = 2131166575;
    public static int dimenH = 2131166579;
    public static int dimenI = 2131166584;
    public static int dimenJ = 2131166590;
}
