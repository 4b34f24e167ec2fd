/*
 * Holds a flat table of public static int fields that stand for Android resource IDs, with no
 * methods or logic, so callers read or assign the fields directly. The first run of fields is set
 * from integer literals, each equal to the number in its own name. The later run copies each value
 * from an entry of the app's generated R class, mostly R.string, with one plurals, one layout and
 * one menu entry. No field is final, so reads happen at run time, and any code can overwrite a
 * value for all later readers. The initializers run once, in textual order, when the class is
 * first initialized. None of them reads another field of this class, so the order of the lines
 * carries no meaning.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance adds nothing: every field is static and is reached through the
 * class name.
 */
public final class ResourceIds3 {

    /**
     * The field name repeats its literal, so code that reads resId2132017212 gets 2132017212 only
     * until something assigns the field. After a write, the name and the value no longer agree,
     * and the name is no guide to the contents.
     */
    public static int resId2132017212 = 2132017212;

    /**
     * Java rejects two fields with the same name in one class, and each name here embeds its own
     * starting value. So no two literal fields can start out with the same number, and adding a
     * field for a value already present fails to compile instead of creating a second copy.
     */
    public static int resId2132017339 = 2132017339;

    /**
     * Every literal in this run has ten digits and begins with 2132, which keeps it below
     * Integer.MAX_VALUE of 2147483647. For example, 2147483647 minus 2132017484 leaves 15466163,
     * so these values are positive ints and need no long type or cast.
     */
    public static int resId2132017484 = 2132017484;

    /**
     * As a non-final static, this field is not a compile-time constant. Code in other classes
     * loads its current value at run time instead of having 2132017610 written into its own
     * bytecode, and the field cannot be used as a case label in a switch statement.
     */
    public static int resId2132017610 = 2132017610;

    /**
     * The values are not evenly spaced. This one, 2132017690, is 80 above the previous field's
     * 2132017610, and the next field, 2132017783, is 93 higher. No code here depends on the size
     * of the gaps.
     */
    public static int resId2132017690 = 2132017690;

    public static int resId2132017783 = 2132017783;

    public static int resId2132017868 = 2132017868;

    public static int resId2132017953 = 2132017953;

    public static int resId2132018060 = 2132018060;

    public static int resId2132018128 = 2132018128;

    public static int resId2132018400 = 2132018400;

    public static int resId2132018571 = 2132018571;

    public static int resId2132018658 = 2132018658;

    public static int resId2132018761 = 2132018761;

    public static int resId2132018849 = 2132018849;

    public static int resId2132018951 = 2132018951;

    public static int resId2132019078 = 2132019078;

    public static int resId2132019187 = 2132019187;

    /**
     * The file wraps to a new row here. 2132017213 is exactly one above the first field's
     * 2132017212, and the next few fields sit one above their counterparts in the row before, as
     * 2132017340 does after 2132017339, so file order is not numeric order.
     */
    public static int resId2132017213 = 2132017213;

    public static int resId2132017340 = 2132017340;

    public static int resId2132017485 = 2132017485;

    public static int resId2132017611 = 2132017611;

    public static int resId2132017695 = 2132017695;

    public static int resId2132017784 = 2132017784;

    public static int resId2132017869 = 2132017869;

    public static int resId2132017954 = 2132017954;

    public static int resId2132018061 = 2132018061;

    public static int resId2132018129 = 2132018129;

    public static int resId2132018401 = 2132018401;

    public static int resId2132018583 = 2132018583;

    public static int resId2132018664 = 2132018664;

    public static int resId2132018762 = 2132018762;

    public static int resId2132018850 = 2132018850;

    public static int resId2132018952 = 2132018952;

    public static int resId2132019081 = 2132019081;

    public static int resId2132019188 = 2132019188;

    public static int resId2132017214 = 2132017214;

    public static int resId2132017341 = 2132017341;

    public static int resId2132017486 = 2132017486;

    public static int resId2132017613 = 2132017613;

    public static int resId2132017696 = 2132017696;

    public static int resId2132017785 = 2132017785;

    public static int resId2132017870 = 2132017870;

    public static int resId2132017955 = 2132017955;

    public static int resId2132018062 = 2132018062;

    public static int resId2132018130 = 2132018130;

    public static int resId2132018402 = 2132018402;

    public static int resId2132018590 = 2132018590;

    public static int resId2132018666 = 2132018666;

    public static int resId2132018763 = 2132018763;

    public static int resId2132018855 = 2132018855;

    public static int resId2132018956 = 2132018956;

    public static int resId2132019085 = 2132019085;

    public static int resId2132019189 = 2132019189;

    public static int resId2132017216 = 2132017216;

    public static int resId2132017342 = 2132017342;

    public static int resId2132017487 = 2132017487;

    public static int resId2132017614 = 2132017614;

    public static int resId2132017699 = 2132017699;

    public static int resId2132017786 = 2132017786;

    public static int resId2132017878 = 2132017878;

    public static int resId2132017956 = 2132017956;

    public static int resId2132018065 = 2132018065;

    public static int resId2132018131 = 2132018131;

    public static int resId2132018403 = 2132018403;

    public static int resId2132018591 = 2132018591;

    public static int resId2132018667 = 2132018667;

    public static int resId2132018764 = 2132018764;

    public static int resId2132018856 = 2132018856;

    public static int resId2132018957 = 2132018957;

    public static int resId2132019086 = 2132019086;

    public static int resId2132017217 = 2132017217;

    /**
     * To check whether a given number is declared, search for resId followed by that number.
     * Neighbouring lines are not numerically adjacent, so finding the value just above or below
     * proves nothing about whether the number itself is present.
     */
    public static int resId2132017343 = 2132017343;

    public static int resId2132017488 = 2132017488;

    public static int resId2132017615 = 2132017615;

    public static int resId2132017702 = 2132017702;

    public static int resId2132017787 = 2132017787;

    public static int resId2132017880 = 2132017880;

    public static int resId2132017957 = 2132017957;

    public static int resId2132018066 = 2132018066;

    public static int resId2132018134 = 2132018134;

    public static int resId2132018404 = 2132018404;

    public static int resId2132018592 = 2132018592;

    public static int resId2132018668 = 2132018668;

    public static int resId2132018765 = 2132018765;

    public static int resId2132018857 = 2132018857;

    public static int resId2132018958 = 2132018958;

    public static int resId2132019087 = 2132019087;

    public static int resId2132017218 = 2132017218;

    public static int resId2132017344 = 2132017344;

    public static int resId2132017491 = 2132017491;

    public static int resId2132017616 = 2132017616;

    public static int resId2132017703 = 2132017703;

    public static int resId2132017788 = 2132017788;

    public static int resId2132017885 = 2132017885;

    public static int resId2132017958 = 2132017958;

    public static int resId2132018067 = 2132018067;

    public static int resId2132018135 = 2132018135;

    public static int resId2132018405 = 2132018405;

    public static int resId2132018594 = 2132018594;

    public static int resId2132018669 = 2132018669;

    public static int resId2132018766 = 2132018766;

    public static int resId2132018861 = 2132018861;

    public static int resId2132018960 = 2132018960;

    public static int resId2132019088 = 2132019088;

    /**
     * Here 2132017221 follows 2132017218 from the start of the previous row, skipping 2132017219
     * and 2132017220. Numbers that are absent from this class simply have no field, and nothing
     * here fills the gaps or reports them.
     */
    public static int resId2132017221 = 2132017221;

    public static int resId2132017345 = 2132017345;

    public static int resId2132017494 = 2132017494;

    public static int resId2132017617 = 2132017617;

    public static int resId2132017705 = 2132017705;

    public static int resId2132017790 = 2132017790;

    public static int resId2132017886 = 2132017886;

    public static int resId2132017959 = 2132017959;

    public static int resId2132018068 = 2132018068;

    public static int resId2132018138 = 2132018138;

    public static int resId2132018406 = 2132018406;

    public static int resId2132018595 = 2132018595;

    public static int resId2132018670 = 2132018670;

    public static int resId2132018769 = 2132018769;

    public static int resId2132018863 = 2132018863;

    public static int resId2132018961 = 2132018961;

    public static int resId2132019089 = 2132019089;

    public static int resId2132017222 = 2132017222;

    public static int resId2132017346 = 2132017346;

    public static int resId2132017496 = 2132017496;

    public static int resId2132017618 = 2132017618;

    public static int resId2132017706 = 2132017706;

    public static int resId2132017791 = 2132017791;

    public static int resId2132017887 = 2132017887;

    public static int resId2132017960 = 2132017960;

    public static int resId2132018069 = 2132018069;

    public static int resId2132018139 = 2132018139;

    public static int resId2132018407 = 2132018407;

    public static int resId2132018597 = 2132018597;

    public static int resId2132018671 = 2132018671;

    public static int resId2132018773 = 2132018773;

    public static int resId2132018864 = 2132018864;

    public static int resId2132018963 = 2132018963;

    public static int resId2132019090 = 2132019090;

    public static int resId2132017223 = 2132017223;

    public static int resId2132017348 = 2132017348;

    public static int resId2132017508 = 2132017508;

    public static int resId2132017619 = 2132017619;

    public static int resId2132017707 = 2132017707;

    public static int resId2132017793 = 2132017793;

    public static int resId2132017888 = 2132017888;

    public static int resId2132017963 = 2132017963;

    /**
     * These fields are neither final nor volatile. A write from one thread is guaranteed visible
     * to another thread only through a happens-before link, such as a shared lock or a volatile
     * write and read. The initial values are not affected by this, because class initialization
     * publishes them.
     */
    public static int resId2132018074 = 2132018074;

    public static int resId2132018140 = 2132018140;

    public static int resId2132018409 = 2132018409;

    public static int resId2132018598 = 2132018598;

    public static int resId2132018672 = 2132018672;

    public static int resId2132018775 = 2132018775;

    public static int resId2132018865 = 2132018865;

    public static int resId2132018966 = 2132018966;

    public static int resId2132019092 = 2132019092;

    public static int resId2132017224 = 2132017224;

    public static int resId2132017360 = 2132017360;

    public static int resId2132017512 = 2132017512;

    public static int resId2132017620 = 2132017620;

    public static int resId2132017708 = 2132017708;

    public static int resId2132017794 = 2132017794;

    public static int resId2132017889 = 2132017889;

    public static int resId2132017968 = 2132017968;

    public static int resId2132018076 = 2132018076;

    public static int resId2132018143 = 2132018143;

    public static int resId2132018410 = 2132018410;

    public static int resId2132018601 = 2132018601;

    public static int resId2132018673 = 2132018673;

    public static int resId2132018776 = 2132018776;

    public static int resId2132018867 = 2132018867;

    public static int resId2132018967 = 2132018967;

    public static int resId2132019093 = 2132019093;

    public static int resId2132017225 = 2132017225;

    public static int resId2132017361 = 2132017361;

    public static int resId2132017513 = 2132017513;

    public static int resId2132017621 = 2132017621;

    public static int resId2132017709 = 2132017709;

    public static int resId2132017795 = 2132017795;

    public static int resId2132017890 = 2132017890;

    public static int resId2132017971 = 2132017971;

    public static int resId2132018077 = 2132018077;

    public static int resId2132018144 = 2132018144;

    public static int resId2132018411 = 2132018411;

    public static int resId2132018603 = 2132018603;

    public static int resId2132018674 = 2132018674;

    public static int resId2132018777 = 2132018777;

    public static int resId2132018868 = 2132018868;

    public static int resId2132018969 = 2132018969;

    public static int resId2132019094 = 2132019094;

    public static int resId2132017227 = 2132017227;

    public static int resId2132017362 = 2132017362;

    public static int resId2132017514 = 2132017514;

    public static int resId2132017622 = 2132017622;

    public static int resId2132017710 = 2132017710;

    public static int resId2132017796 = 2132017796;

    public static int resId2132017891 = 2132017891;

    public static int resId2132017972 = 2132017972;

    public static int resId2132018078 = 2132018078;

    public static int resId2132018145 = 2132018145;

    public static int resId2132018481 = 2132018481;

    public static int resId2132018604 = 2132018604;

    public static int resId2132018675 = 2132018675;

    public static int resId2132018778 = 2132018778;

    public static int resId2132018869 = 2132018869;

    public static int resId2132018971 = 2132018971;

    public static int resId2132019095 = 2132019095;

    /**
     * A caller that copies one of these values into its own local variable or field keeps the old
     * number if this field is reassigned later. Only reads of the field itself see the new value.
     */
    public static int resId2132017229 = 2132017229;

    public static int resId2132017365 = 2132017365;

    public static int resId2132017516 = 2132017516;

    public static int resId2132017623 = 2132017623;

    public static int resId2132017713 = 2132017713;

    public static int resId2132017801 = 2132017801;

    public static int resId2132017892 = 2132017892;

    public static int resId2132017973 = 2132017973;

    public static int resId2132018079 = 2132018079;

    public static int resId2132018146 = 2132018146;

    public static int resId2132018482 = 2132018482;

    public static int resId2132018605 = 2132018605;

    public static int resId2132018677 = 2132018677;

    public static int resId2132018779 = 2132018779;

    public static int resId2132018874 = 2132018874;

    public static int resId2132018972 = 2132018972;

    public static int resId2132019096 = 2132019096;

    public static int resId2132017230 = 2132017230;

    public static int resId2132017369 = 2132017369;

    public static int resId2132017517 = 2132017517;

    public static int resId2132017625 = 2132017625;

    public static int resId2132017714 = 2132017714;

    public static int resId2132017802 = 2132017802;

    public static int resId2132017894 = 2132017894;

    public static int resId2132017979 = 2132017979;

    public static int resId2132018080 = 2132018080;

    public static int resId2132018148 = 2132018148;

    public static int resId2132018483 = 2132018483;

    public static int resId2132018608 = 2132018608;

    public static int resId2132018678 = 2132018678;

    public static int resId2132018780 = 2132018780;

    public static int resId2132018875 = 2132018875;

    public static int resId2132018977 = 2132018977;

    public static int resId2132019097 = 2132019097;

    public static int resId2132017234 = 2132017234;

    public static int resId2132017372 = 2132017372;

    public static int resId2132017520 = 2132017520;

    public static int resId2132017626 = 2132017626;

    public static int resId2132017715 = 2132017715;

    public static int resId2132017803 = 2132017803;

    public static int resId2132017895 = 2132017895;

    public static int resId2132017981 = 2132017981;

    public static int resId2132018081 = 2132018081;

    public static int resId2132018149 = 2132018149;

    public static int resId2132018484 = 2132018484;

    public static int resId2132018609 = 2132018609;

    public static int resId2132018679 = 2132018679;

    public static int resId2132018782 = 2132018782;

    public static int resId2132018877 = 2132018877;

    public static int resId2132018982 = 2132018982;

    public static int resId2132019098 = 2132019098;

    public static int resId2132017236 = 2132017236;

    public static int resId2132017373 = 2132017373;

    public static int resId2132017522 = 2132017522;

    public static int resId2132017627 = 2132017627;

    public static int resId2132017716 = 2132017716;

    public static int resId2132017804 = 2132017804;

    public static int resId2132017896 = 2132017896;

    public static int resId2132017982 = 2132017982;

    public static int resId2132018083 = 2132018083;

    public static int resId2132018151 = 2132018151;

    public static int resId2132018485 = 2132018485;

    public static int resId2132018611 = 2132018611;

    public static int resId2132018687 = 2132018687;

    public static int resId2132018783 = 2132018783;

    public static int resId2132018885 = 2132018885;

    public static int resId2132018984 = 2132018984;

    public static int resId2132019100 = 2132019100;

    public static int resId2132017239 = 2132017239;

    public static int resId2132017374 = 2132017374;

    public static int resId2132017523 = 2132017523;

    public static int resId2132017628 = 2132017628;

    public static int resId2132017718 = 2132017718;

    public static int resId2132017805 = 2132017805;

    public static int resId2132017897 = 2132017897;

    public static int resId2132017983 = 2132017983;

    public static int resId2132018087 = 2132018087;

    public static int resId2132018152 = 2132018152;

    public static int resId2132018487 = 2132018487;

    public static int resId2132018612 = 2132018612;

    public static int resId2132018688 = 2132018688;

    public static int resId2132018785 = 2132018785;

    public static int resId2132018886 = 2132018886;

    public static int resId2132018992 = 2132018992;

    public static int resId2132019101 = 2132019101;

    public static int resId2132017240 = 2132017240;

    public static int resId2132017375 = 2132017375;

    public static int resId2132017524 = 2132017524;

    public static int resId2132017629 = 2132017629;

    public static int resId2132017719 = 2132017719;

    /**
     * The JVM runs these initializers under its class-initialization lock. Every thread that
     * touches the class afterwards therefore sees the literal values, even if it started before
     * the class was loaded.
     */
    public static int resId2132017806 = 2132017806;

    public static int resId2132017898 = 2132017898;

    public static int resId2132017984 = 2132017984;

    public static int resId2132018089 = 2132018089;

    public static int resId2132018153 = 2132018153;

    public static int resId2132018489 = 2132018489;

    public static int resId2132018613 = 2132018613;

    public static int resId2132018689 = 2132018689;

    public static int resId2132018786 = 2132018786;

    public static int resId2132018889 = 2132018889;

    public static int resId2132018994 = 2132018994;

    public static int resId2132019102 = 2132019102;

    public static int resId2132017243 = 2132017243;

    public static int resId2132017376 = 2132017376;

    public static int resId2132017533 = 2132017533;

    public static int resId2132017630 = 2132017630;

    public static int resId2132017720 = 2132017720;

    public static int resId2132017807 = 2132017807;

    public static int resId2132017899 = 2132017899;

    public static int resId2132017985 = 2132017985;

    public static int resId2132018090 = 2132018090;

    public static int resId2132018154 = 2132018154;

    public static int resId2132018490 = 2132018490;

    public static int resId2132018614 = 2132018614;

    public static int resId2132018699 = 2132018699;

    public static int resId2132018788 = 2132018788;

    public static int resId2132018891 = 2132018891;

    public static int resId2132018995 = 2132018995;

    public static int resId2132019103 = 2132019103;

    public static int resId2132017244 = 2132017244;

    public static int resId2132017380 = 2132017380;

    public static int resId2132017535 = 2132017535;

    public static int resId2132017631 = 2132017631;

    public static int resId2132017724 = 2132017724;

    public static int resId2132017809 = 2132017809;

    public static int resId2132017900 = 2132017900;

    public static int resId2132017986 = 2132017986;

    public static int resId2132018091 = 2132018091;

    public static int resId2132018155 = 2132018155;

    public static int resId2132018495 = 2132018495;

    public static int resId2132018615 = 2132018615;

    public static int resId2132018700 = 2132018700;

    public static int resId2132018792 = 2132018792;

    public static int resId2132018893 = 2132018893;

    public static int resId2132018997 = 2132018997;

    public static int resId2132019104 = 2132019104;

    public static int resId2132017245 = 2132017245;

    public static int resId2132017381 = 2132017381;

    public static int resId2132017554 = 2132017554;

    public static int resId2132017632 = 2132017632;

    public static int resId2132017727 = 2132017727;

    public static int resId2132017810 = 2132017810;

    public static int resId2132017901 = 2132017901;

    public static int resId2132017989 = 2132017989;

    public static int resId2132018092 = 2132018092;

    public static int resId2132018187 = 2132018187;

    public static int resId2132018504 = 2132018504;

    public static int resId2132018616 = 2132018616;

    public static int resId2132018701 = 2132018701;

    public static int resId2132018793 = 2132018793;

    public static int resId2132018894 = 2132018894;

    public static int resId2132018998 = 2132018998;

    public static int resId2132019106 = 2132019106;

    public static int resId2132017249 = 2132017249;

    public static int resId2132017404 = 2132017404;

    public static int resId2132017557 = 2132017557;

    public static int resId2132017633 = 2132017633;

    public static int resId2132017729 = 2132017729;

    public static int resId2132017812 = 2132017812;

    public static int resId2132017902 = 2132017902;

    public static int resId2132017990 = 2132017990;

    public static int resId2132018093 = 2132018093;

    public static int resId2132018188 = 2132018188;

    public static int resId2132018506 = 2132018506;

    public static int resId2132018617 = 2132018617;

    public static int resId2132018702 = 2132018702;

    public static int resId2132018794 = 2132018794;

    public static int resId2132018896 = 2132018896;

    public static int resId2132019002 = 2132019002;

    public static int resId2132019119 = 2132019119;

    public static int resId2132017250 = 2132017250;

    public static int resId2132017407 = 2132017407;

    public static int resId2132017558 = 2132017558;

    public static int resId2132017634 = 2132017634;

    public static int resId2132017730 = 2132017730;

    public static int resId2132017814 = 2132017814;

    public static int resId2132017903 = 2132017903;

    public static int resId2132017993 = 2132017993;

    public static int resId2132018096 = 2132018096;

    public static int resId2132018189 = 2132018189;

    public static int resId2132018507 = 2132018507;

    public static int resId2132018618 = 2132018618;

    public static int resId2132018703 = 2132018703;

    public static int resId2132018796 = 2132018796;

    public static int resId2132018899 = 2132018899;

    public static int resId2132019006 = 2132019006;

    public static int resId2132019120 = 2132019120;

    public static int resId2132017251 = 2132017251;

    public static int resId2132017408 = 2132017408;

    public static int resId2132017559 = 2132017559;

    public static int resId2132017635 = 2132017635;

    public static int resId2132017732 = 2132017732;

    public static int resId2132017817 = 2132017817;

    public static int resId2132017908 = 2132017908;

    public static int resId2132017994 = 2132017994;

    public static int resId2132018098 = 2132018098;

    public static int resId2132018190 = 2132018190;

    public static int resId2132018512 = 2132018512;

    public static int resId2132018619 = 2132018619;

    public static int resId2132018707 = 2132018707;

    public static int resId2132018797 = 2132018797;

    public static int resId2132018900 = 2132018900;

    public static int resId2132019007 = 2132019007;

    public static int resId2132019121 = 2132019121;

    public static int resId2132017252 = 2132017252;

    public static int resId2132017411 = 2132017411;

    public static int resId2132017565 = 2132017565;

    public static int resId2132017636 = 2132017636;

    public static int resId2132017735 = 2132017735;

    public static int resId2132017818 = 2132017818;

    public static int resId2132017909 = 2132017909;

    public static int resId2132017999 = 2132017999;

    public static int resId2132018099 = 2132018099;

    public static int resId2132018192 = 2132018192;

    public static int resId2132018514 = 2132018514;

    public static int resId2132018620 = 2132018620;

    public static int resId2132018709 = 2132018709;

    public static int resId2132018800 = 2132018800;

    public static int resId2132018901 = 2132018901;

    public static int resId2132019008 = 2132019008;

    public static int resId2132019122 = 2132019122;

    public static int resId2132017253 = 2132017253;

    public static int resId2132017412 = 2132017412;

    public static int resId2132017570 = 2132017570;

    public static int resId2132017637 = 2132017637;

    public static int resId2132017736 = 2132017736;

    public static int resId2132017819 = 2132017819;

    public static int resId2132017914 = 2132017914;

    public static int resId2132018008 = 2132018008;

    public static int resId2132018100 = 2132018100;

    public static int resId2132018200 = 2132018200;

    public static int resId2132018515 = 2132018515;

    public static int resId2132018621 = 2132018621;

    public static int resId2132018710 = 2132018710;

    public static int resId2132018802 = 2132018802;

    public static int resId2132018902 = 2132018902;

    public static int resId2132019015 = 2132019015;

    public static int resId2132019123 = 2132019123;

    /**
     * 2132017152 is 60 below the first field's 2132017212, although it appears far down the file.
     * A new literal field can go on any line without changing any value, since no initializer
     * depends on another.
     */
    public static int resId2132017152 = 2132017152;

    public static int resId2132017255 = 2132017255;

    public static int resId2132017421 = 2132017421;

    public static int resId2132017572 = 2132017572;

    public static int resId2132017638 = 2132017638;

    public static int resId2132017740 = 2132017740;

    public static int resId2132017820 = 2132017820;

    public static int resId2132017916 = 2132017916;

    public static int resId2132018011 = 2132018011;

    public static int resId2132018102 = 2132018102;

    public static int resId2132018202 = 2132018202;

    public static int resId2132018521 = 2132018521;

    public static int resId2132018622 = 2132018622;

    public static int resId2132018711 = 2132018711;

    public static int resId2132018803 = 2132018803;

    public static int resId2132018906 = 2132018906;

    public static int resId2132019016 = 2132019016;

    public static int resId2132019127 = 2132019127;

    public static int resId2132017154 = 2132017154;

    public static int resId2132017256 = 2132017256;

    public static int resId2132017422 = 2132017422;

    public static int resId2132017574 = 2132017574;

    public static int resId2132017641 = 2132017641;

    public static int resId2132017747 = 2132017747;

    public static int resId2132017822 = 2132017822;

    public static int resId2132017917 = 2132017917;

    public static int resId2132018012 = 2132018012;

    public static int resId2132018103 = 2132018103;

    public static int resId2132018204 = 2132018204;

    public static int resId2132018523 = 2132018523;

    public static int resId2132018623 = 2132018623;

    public static int resId2132018712 = 2132018712;

    public static int resId2132018804 = 2132018804;

    public static int resId2132018907 = 2132018907;

    public static int resId2132019017 = 2132019017;

    public static int resId2132019130 = 2132019130;

    public static int resId2132017184 = 2132017184;

    public static int resId2132017257 = 2132017257;

    public static int resId2132017423 = 2132017423;

    public static int resId2132017575 = 2132017575;

    public static int resId2132017642 = 2132017642;

    public static int resId2132017748 = 2132017748;

    public static int resId2132017823 = 2132017823;

    public static int resId2132017918 = 2132017918;

    public static int resId2132018013 = 2132018013;

    public static int resId2132018104 = 2132018104;

    public static int resId2132018205 = 2132018205;

    public static int resId2132018524 = 2132018524;

    public static int resId2132018624 = 2132018624;

    public static int resId2132018713 = 2132018713;

    public static int resId2132018805 = 2132018805;

    public static int resId2132018908 = 2132018908;

    public static int resId2132019018 = 2132019018;

    public static int resId2132019133 = 2132019133;

    public static int resId2132017185 = 2132017185;

    public static int resId2132017278 = 2132017278;

    public static int resId2132017424 = 2132017424;

    public static int resId2132017578 = 2132017578;

    public static int resId2132017643 = 2132017643;

    public static int resId2132017751 = 2132017751;

    public static int resId2132017824 = 2132017824;

    public static int resId2132017919 = 2132017919;

    public static int resId2132018015 = 2132018015;

    public static int resId2132018105 = 2132018105;

    public static int resId2132018206 = 2132018206;

    public static int resId2132018525 = 2132018525;

    public static int resId2132018625 = 2132018625;

    public static int resId2132018714 = 2132018714;

    public static int resId2132018806 = 2132018806;

    public static int resId2132018912 = 2132018912;

    public static int resId2132019020 = 2132019020;

    public static int resId2132019134 = 2132019134;

    public static int resId2132017188 = 2132017188;

    public static int resId2132017282 = 2132017282;

    public static int resId2132017438 = 2132017438;

    public static int resId2132017579 = 2132017579;

    public static int resId2132017644 = 2132017644;

    public static int resId2132017753 = 2132017753;

    public static int resId2132017825 = 2132017825;

    public static int resId2132017920 = 2132017920;

    public static int resId2132018020 = 2132018020;

    public static int resId2132018106 = 2132018106;

    public static int resId2132018207 = 2132018207;

    public static int resId2132018526 = 2132018526;

    public static int resId2132018626 = 2132018626;

    public static int resId2132018715 = 2132018715;

    public static int resId2132018807 = 2132018807;

    public static int resId2132018913 = 2132018913;

    public static int resId2132019021 = 2132019021;

    public static int resId2132019135 = 2132019135;

    public static int resId2132017189 = 2132017189;

    public static int resId2132017285 = 2132017285;

    public static int resId2132017439 = 2132017439;

    public static int resId2132017580 = 2132017580;

    public static int resId2132017650 = 2132017650;

    public static int resId2132017754 = 2132017754;

    public static int resId2132017826 = 2132017826;

    public static int resId2132017921 = 2132017921;

    public static int resId2132018023 = 2132018023;

    public static int resId2132018107 = 2132018107;

    public static int resId2132018209 = 2132018209;

    public static int resId2132018529 = 2132018529;

    public static int resId2132018628 = 2132018628;

    public static int resId2132018717 = 2132018717;

    public static int resId2132018810 = 2132018810;

    public static int resId2132018914 = 2132018914;

    public static int resId2132019039 = 2132019039;

    public static int resId2132019141 = 2132019141;

    public static int resId2132017190 = 2132017190;

    public static int resId2132017290 = 2132017290;

    public static int resId2132017440 = 2132017440;

    public static int resId2132017581 = 2132017581;

    public static int resId2132017652 = 2132017652;

    public static int resId2132017756 = 2132017756;

    public static int resId2132017827 = 2132017827;

    public static int resId2132017922 = 2132017922;

    public static int resId2132018024 = 2132018024;

    public static int resId2132018108 = 2132018108;

    public static int resId2132018210 = 2132018210;

    public static int resId2132018531 = 2132018531;

    public static int resId2132018629 = 2132018629;

    public static int resId2132018719 = 2132018719;

    public static int resId2132018813 = 2132018813;

    public static int resId2132018915 = 2132018915;

    public static int resId2132019040 = 2132019040;

    public static int resId2132019144 = 2132019144;

    public static int resId2132017191 = 2132017191;

    public static int resId2132017291 = 2132017291;

    public static int resId2132017441 = 2132017441;

    public static int resId2132017582 = 2132017582;

    public static int resId2132017654 = 2132017654;

    public static int resId2132017757 = 2132017757;

    public static int resId2132017828 = 2132017828;

    public static int resId2132017924 = 2132017924;

    public static int resId2132018025 = 2132018025;

    public static int resId2132018109 = 2132018109;

    public static int resId2132018211 = 2132018211;

    public static int resId2132018532 = 2132018532;

    public static int resId2132018630 = 2132018630;

    public static int resId2132018720 = 2132018720;

    public static int resId2132018815 = 2132018815;

    public static int resId2132018918 = 2132018918;

    public static int resId2132019041 = 2132019041;

    public static int resId2132019154 = 2132019154;

    public static int resId2132017192 = 2132017192;

    public static int resId2132017292 = 2132017292;

    public static int resId2132017453 = 2132017453;

    public static int resId2132017585 = 2132017585;

    public static int resId2132017655 = 2132017655;

    public static int resId2132017758 = 2132017758;

    public static int resId2132017830 = 2132017830;

    public static int resId2132017926 = 2132017926;

    public static int resId2132018026 = 2132018026;

    public static int resId2132018110 = 2132018110;

    public static int resId2132018213 = 2132018213;

    public static int resId2132018533 = 2132018533;

    public static int resId2132018631 = 2132018631;

    public static int resId2132018722 = 2132018722;

    public static int resId2132018817 = 2132018817;

    public static int resId2132018919 = 2132018919;

    public static int resId2132019043 = 2132019043;

    public static int resId2132019158 = 2132019158;

    public static int resId2132017193 = 2132017193;

    public static int resId2132017293 = 2132017293;

    public static int resId2132017454 = 2132017454;

    public static int resId2132017586 = 2132017586;

    public static int resId2132017657 = 2132017657;

    public static int resId2132017762 = 2132017762;

    public static int resId2132017831 = 2132017831;

    public static int resId2132017927 = 2132017927;

    public static int resId2132018027 = 2132018027;

    public static int resId2132018111 = 2132018111;

    public static int resId2132018215 = 2132018215;

    public static int resId2132018534 = 2132018534;

    public static int resId2132018632 = 2132018632;

    public static int resId2132018732 = 2132018732;

    public static int resId2132018820 = 2132018820;

    public static int resId2132018920 = 2132018920;

    public static int resId2132019044 = 2132019044;

    public static int resId2132019162 = 2132019162;

    public static int resId2132017196 = 2132017196;

    public static int resId2132017295 = 2132017295;

    public static int resId2132017456 = 2132017456;

    public static int resId2132017587 = 2132017587;

    public static int resId2132017659 = 2132017659;

    public static int resId2132017763 = 2132017763;

    public static int resId2132017832 = 2132017832;

    public static int resId2132017928 = 2132017928;

    public static int resId2132018028 = 2132018028;

    public static int resId2132018112 = 2132018112;

    public static int resId2132018216 = 2132018216;

    public static int resId2132018535 = 2132018535;

    public static int resId2132018633 = 2132018633;

    public static int resId2132018733 = 2132018733;

    public static int resId2132018821 = 2132018821;

    public static int resId2132018921 = 2132018921;

    public static int resId2132019045 = 2132019045;

    public static int resId2132019163 = 2132019163;

    public static int resId2132017197 = 2132017197;

    public static int resId2132017301 = 2132017301;

    public static int resId2132017457 = 2132017457;

    public static int resId2132017588 = 2132017588;

    public static int resId2132017660 = 2132017660;

    public static int resId2132017765 = 2132017765;

    public static int resId2132017834 = 2132017834;

    public static int resId2132017929 = 2132017929;

    public static int resId2132018029 = 2132018029;

    public static int resId2132018113 = 2132018113;

    public static int resId2132018219 = 2132018219;

    public static int resId2132018536 = 2132018536;

    public static int resId2132018634 = 2132018634;

    public static int resId2132018736 = 2132018736;

    public static int resId2132018822 = 2132018822;

    public static int resId2132018922 = 2132018922;

    public static int resId2132019055 = 2132019055;

    public static int resId2132019164 = 2132019164;

    public static int resId2132017198 = 2132017198;

    public static int resId2132017303 = 2132017303;

    public static int resId2132017458 = 2132017458;

    public static int resId2132017589 = 2132017589;

    public static int resId2132017666 = 2132017666;

    public static int resId2132017766 = 2132017766;

    public static int resId2132017838 = 2132017838;

    public static int resId2132017931 = 2132017931;

    public static int resId2132018034 = 2132018034;

    public static int resId2132018114 = 2132018114;

    public static int resId2132018297 = 2132018297;

    public static int resId2132018537 = 2132018537;

    public static int resId2132018635 = 2132018635;

    public static int resId2132018737 = 2132018737;

    public static int resId2132018823 = 2132018823;

    public static int resId2132018923 = 2132018923;

    public static int resId2132019058 = 2132019058;

    public static int resId2132019165 = 2132019165;

    public static int resId2132017199 = 2132017199;

    public static int resId2132017304 = 2132017304;

    public static int resId2132017460 = 2132017460;

    public static int resId2132017591 = 2132017591;

    public static int resId2132017667 = 2132017667;

    public static int resId2132017767 = 2132017767;

    public static int resId2132017841 = 2132017841;

    public static int resId2132017937 = 2132017937;

    public static int resId2132018035 = 2132018035;

    public static int resId2132018115 = 2132018115;

    public static int resId2132018298 = 2132018298;

    public static int resId2132018541 = 2132018541;

    public static int resId2132018636 = 2132018636;

    public static int resId2132018738 = 2132018738;

    public static int resId2132018824 = 2132018824;

    public static int resId2132018925 = 2132018925;

    public static int resId2132019060 = 2132019060;

    public static int resId2132019166 = 2132019166;

    public static int resId2132017200 = 2132017200;

    public static int resId2132017305 = 2132017305;

    public static int resId2132017461 = 2132017461;

    public static int resId2132017593 = 2132017593;

    public static int resId2132017668 = 2132017668;

    public static int resId2132017768 = 2132017768;

    public static int resId2132017845 = 2132017845;

    public static int resId2132017938 = 2132017938;

    public static int resId2132018036 = 2132018036;

    public static int resId2132018116 = 2132018116;

    public static int resId2132018299 = 2132018299;

    public static int resId2132018542 = 2132018542;

    public static int resId2132018637 = 2132018637;

    public static int resId2132018739 = 2132018739;

    public static int resId2132018825 = 2132018825;

    public static int resId2132018926 = 2132018926;

    public static int resId2132019061 = 2132019061;

    public static int resId2132019168 = 2132019168;

    public static int resId2132017201 = 2132017201;

    public static int resId2132017307 = 2132017307;

    public static int resId2132017463 = 2132017463;

    public static int resId2132017594 = 2132017594;

    public static int resId2132017670 = 2132017670;

    public static int resId2132017769 = 2132017769;

    public static int resId2132017848 = 2132017848;

    public static int resId2132017939 = 2132017939;

    public static int resId2132018047 = 2132018047;

    public static int resId2132018117 = 2132018117;

    public static int resId2132018300 = 2132018300;

    public static int resId2132018543 = 2132018543;

    public static int resId2132018638 = 2132018638;

    public static int resId2132018740 = 2132018740;

    public static int resId2132018826 = 2132018826;

    public static int resId2132018928 = 2132018928;

    public static int resId2132019062 = 2132019062;

    public static int resId2132019172 = 2132019172;

    public static int resId2132017202 = 2132017202;

    public static int resId2132017309 = 2132017309;

    public static int resId2132017466 = 2132017466;

    public static int resId2132017595 = 2132017595;

    public static int resId2132017671 = 2132017671;

    public static int resId2132017771 = 2132017771;

    public static int resId2132017849 = 2132017849;

    public static int resId2132017940 = 2132017940;

    public static int resId2132018048 = 2132018048;

    public static int resId2132018118 = 2132018118;

    public static int resId2132018306 = 2132018306;

    public static int resId2132018544 = 2132018544;

    public static int resId2132018644 = 2132018644;

    public static int resId2132018741 = 2132018741;

    public static int resId2132018827 = 2132018827;

    public static int resId2132018933 = 2132018933;

    public static int resId2132019066 = 2132019066;

    public static int resId2132019175 = 2132019175;

    public static int resId2132017203 = 2132017203;

    public static int resId2132017311 = 2132017311;

    public static int resId2132017467 = 2132017467;

    public static int resId2132017596 = 2132017596;

    public static int resId2132017673 = 2132017673;

    public static int resId2132017772 = 2132017772;

    public static int resId2132017850 = 2132017850;

    public static int resId2132017941 = 2132017941;

    public static int resId2132018049 = 2132018049;

    public static int resId2132018119 = 2132018119;

    public static int resId2132018308 = 2132018308;

    public static int resId2132018545 = 2132018545;

    public static int resId2132018645 = 2132018645;

    public static int resId2132018742 = 2132018742;

    public static int resId2132018829 = 2132018829;

    public static int resId2132018935 = 2132018935;

    public static int resId2132019067 = 2132019067;

    public static int resId2132019176 = 2132019176;

    public static int resId2132017204 = 2132017204;

    public static int resId2132017312 = 2132017312;

    public static int resId2132017470 = 2132017470;

    public static int resId2132017601 = 2132017601;

    public static int resId2132017674 = 2132017674;

    public static int resId2132017773 = 2132017773;

    public static int resId2132017851 = 2132017851;

    public static int resId2132017942 = 2132017942;

    public static int resId2132018052 = 2132018052;

    public static int resId2132018120 = 2132018120;

    public static int resId2132018309 = 2132018309;

    public static int resId2132018546 = 2132018546;

    public static int resId2132018646 = 2132018646;

    public static int resId2132018745 = 2132018745;

    public static int resId2132018830 = 2132018830;

    public static int resId2132018941 = 2132018941;

    public static int resId2132019068 = 2132019068;

    public static int resId2132019177 = 2132019177;

    public static int resId2132017205 = 2132017205;

    public static int resId2132017327 = 2132017327;

    public static int resId2132017471 = 2132017471;

    public static int resId2132017602 = 2132017602;

    public static int resId2132017676 = 2132017676;

    public static int resId2132017775 = 2132017775;

    public static int resId2132017852 = 2132017852;

    public static int resId2132017943 = 2132017943;

    public static int resId2132018053 = 2132018053;

    public static int resId2132018121 = 2132018121;

    public static int resId2132018342 = 2132018342;

    public static int resId2132018547 = 2132018547;

    public static int resId2132018647 = 2132018647;

    public static int resId2132018748 = 2132018748;

    public static int resId2132018831 = 2132018831;

    public static int resId2132018943 = 2132018943;

    public static int resId2132019069 = 2132019069;

    public static int resId2132019178 = 2132019178;

    public static int resId2132017206 = 2132017206;

    public static int resId2132017328 = 2132017328;

    public static int resId2132017472 = 2132017472;

    public static int resId2132017603 = 2132017603;

    public static int resId2132017677 = 2132017677;

    public static int resId2132017776 = 2132017776;

    public static int resId2132017853 = 2132017853;

    public static int resId2132017945 = 2132017945;

    public static int resId2132018054 = 2132018054;

    public static int resId2132018122 = 2132018122;

    public static int resId2132018343 = 2132018343;

    public static int resId2132018548 = 2132018548;

    public static int resId2132018648 = 2132018648;

    public static int resId2132018749 = 2132018749;

    public static int resId2132018832 = 2132018832;

    public static int resId2132018944 = 2132018944;

    public static int resId2132019070 = 2132019070;

    public static int resId2132019179 = 2132019179;

    public static int resId2132017207 = 2132017207;

    public static int resId2132017329 = 2132017329;

    public static int resId2132017473 = 2132017473;

    public static int resId2132017604 = 2132017604;

    public static int resId2132017680 = 2132017680;

    public static int resId2132017778 = 2132017778;

    public static int resId2132017854 = 2132017854;

    public static int resId2132017946 = 2132017946;

    public static int resId2132018055 = 2132018055;

    public static int resId2132018123 = 2132018123;

    public static int resId2132018344 = 2132018344;

    public static int resId2132018549 = 2132018549;

    public static int resId2132018649 = 2132018649;

    public static int resId2132018750 = 2132018750;

    public static int resId2132018833 = 2132018833;

    public static int resId2132018946 = 2132018946;

    public static int resId2132019071 = 2132019071;

    public static int resId2132019180 = 2132019180;

    public static int resId2132017208 = 2132017208;

    public static int resId2132017331 = 2132017331;

    public static int resId2132017474 = 2132017474;

    public static int resId2132017605 = 2132017605;

    public static int resId2132017682 = 2132017682;

    public static int resId2132017779 = 2132017779;

    public static int resId2132017860 = 2132017860;

    public static int resId2132017948 = 2132017948;

    public static int resId2132018056 = 2132018056;

    public static int resId2132018124 = 2132018124;

    public static int resId2132018345 = 2132018345;

    public static int resId2132018550 = 2132018550;

    public static int resId2132018650 = 2132018650;

    public static int resId2132018757 = 2132018757;

    public static int resId2132018836 = 2132018836;

    public static int resId2132018947 = 2132018947;

    public static int resId2132019073 = 2132019073;

    public static int resId2132019183 = 2132019183;

    public static int resId2132017209 = 2132017209;

    public static int resId2132017333 = 2132017333;

    public static int resId2132017480 = 2132017480;

    public static int resId2132017606 = 2132017606;

    public static int resId2132017687 = 2132017687;

    public static int resId2132017780 = 2132017780;

    public static int resId2132017861 = 2132017861;

    public static int resId2132017950 = 2132017950;

    public static int resId2132018057 = 2132018057;

    public static int resId2132018125 = 2132018125;

    public static int resId2132018387 = 2132018387;

    public static int resId2132018552 = 2132018552;

    public static int resId2132018651 = 2132018651;

    public static int resId2132018758 = 2132018758;

    public static int resId2132018838 = 2132018838;

    public static int resId2132018948 = 2132018948;

    public static int resId2132019074 = 2132019074;

    public static int resId2132019184 = 2132019184;

    public static int resId2132017210 = 2132017210;

    public static int resId2132017334 = 2132017334;

    public static int resId2132017482 = 2132017482;

    public static int resId2132017607 = 2132017607;

    public static int resId2132017688 = 2132017688;

    public static int resId2132017781 = 2132017781;

    public static int resId2132017865 = 2132017865;

    public static int resId2132017951 = 2132017951;

    public static int resId2132018058 = 2132018058;

    public static int resId2132018126 = 2132018126;

    public static int resId2132018396 = 2132018396;

    public static int resId2132018555 = 2132018555;

    public static int resId2132018652 = 2132018652;

    public static int resId2132018759 = 2132018759;

    public static int resId2132018840 = 2132018840;

    public static int resId2132018949 = 2132018949;

    public static int resId2132019075 = 2132019075;

    public static int resId2132019185 = 2132019185;

    public static int resId2132017211 = 2132017211;

    public static int resId2132017335 = 2132017335;

    public static int resId2132017483 = 2132017483;

    public static int resId2132017609 = 2132017609;

    public static int resId2132017689 = 2132017689;

    public static int resId2132017782 = 2132017782;

    public static int resId2132017867 = 2132017867;

    public static int resId2132017952 = 2132017952;

    public static int resId2132018059 = 2132018059;

    public static int resId2132018127 = 2132018127;

    public static int resId2132018397 = 2132018397;

    public static int resId2132018557 = 2132018557;

    public static int resId2132018656 = 2132018656;

    public static int resId2132018760 = 2132018760;

    public static int resId2132018848 = 2132018848;

    public static int resId2132018950 = 2132018950;

    public static int resId2132019076 = 2132019076;

    public static int resId2132019186 = 2132019186;
    /**
     * From here on, each field copies an entry of the generated R class instead of a literal. If
     * that R entry is a compile-time constant, javac writes its number into this class, so a
     * resource rebuild that renumbers it leaves this field out of date until this file is
     * recompiled. Otherwise, the value is read from R when this class initializes.
     */
    public static int EXACT_MATCH_CATEGORY_ID = com.zennetec.mobilesky.R.string.EXACT_MATCH_CATEGORY_ID;
    public static int J1 = com.zennetec.mobilesky.R.string.J1;
    public static int P4 = com.zennetec.mobilesky.R.string.P4;
    public static int V4 = com.zennetec.mobilesky.R.string.V4;
    public static int W3 = com.zennetec.mobilesky.R.string.W3;
    /**
     * The int held here is the ID of a string resource, not the text. The text comes from
     * Context.getString or Resources.getString with this ID, and is chosen from the resources that
     * match the device's current configuration, such as its locale.
     */
    public static int actionBasedLabel = com.zennetec.mobilesky.R.string.actionBasedLabel;
    public static int actionWarning = com.zennetec.mobilesky.R.string.actionWarning;
    public static int action_area_title = com.zennetec.mobilesky.R.string.action_area_title;
    public static int actionsTitle = com.zennetec.mobilesky.R.string.actionsTitle;
    public static int activeStateDescription = com.zennetec.mobilesky.R.string.activeStateDescription;
    /**
     * Although the name ends in Id, the value is the resource ID of a string. Any identifier text
     * is whatever getString returns for that resource, and code that compares identifiers must
     * compare that returned text, not this int.
     */
    public static int allCategoryId = com.zennetec.mobilesky.R.string.allCategoryId;
    public static int allCategoryTitle = com.zennetec.mobilesky.R.string.allCategoryTitle;
    public static int all_selected = com.zennetec.mobilesky.R.string.all_selected;
    public static int alp_tab_type = com.zennetec.mobilesky.R.string.alp_tab_type;
    public static int appName = com.zennetec.mobilesky.R.string.appName;
    public static int appNotAvailableOffline = com.zennetec.mobilesky.R.string.appNotAvailableOffline;
    public static int app_name = com.zennetec.mobilesky.R.string.app_name;
    public static int app_settings = com.zennetec.mobilesky.R.string.app_settings;
    public static int attachmentOptionMissing = com.zennetec.mobilesky.R.string.attachmentOptionMissing;
    public static int attachmentSourcesExcluded = com.zennetec.mobilesky.R.string.attachmentSourcesExcluded;
    public static int attachment_download_error = com.zennetec.mobilesky.R.string.attachment_download_error;
    public static int backButtonDescription = com.zennetec.mobilesky.R.string.backButtonDescription;
    public static int backendFilterLabel = com.zennetec.mobilesky.R.string.backendFilterLabel;
    public static int backendSortLabel = com.zennetec.mobilesky.R.string.backendSortLabel;
    /**
     * This entry comes from R.plurals, not R.string, so it is resolved through
     * Resources.getQuantityString with a count, which picks the wording for that quantity. Passing
     * it where a plain string ID is expected does not apply that count-based selection.
     */
    public static int badge_accessibility_desc = com.zennetec.mobilesky.R.plurals.badge_accessibility_desc;
    /**
     * The field holds a resource ID, not a URL. The address text is obtained by resolving the ID
     * with getString, so it can differ between resource configurations.
     */
    public static int baseUrlResId = com.zennetec.mobilesky.R.string.baseUrlResId;
    public static int base_label_warning = com.zennetec.mobilesky.R.string.base_label_warning;
    public static int base_units_days = com.zennetec.mobilesky.R.string.base_units_days;
    public static int brief_save_alert = com.zennetec.mobilesky.R.string.brief_save_alert;
    public static int buttonContentDescription = com.zennetec.mobilesky.R.string.buttonContentDescription;
    public static int cache_save_background_error = com.zennetec.mobilesky.R.string.cache_save_background_error;
    public static int cache_save_background_error_message2 = com.zennetec.mobilesky.R.string.cache_save_background_error_message2;
    public static int cameraPermissionDenied = com.zennetec.mobilesky.R.string.cameraPermissionDenied;
    public static int camera_permission_rationale = com.zennetec.mobilesky.R.string.camera_permission_rationale;
    public static int add_comment = com.zennetec.mobilesky.R.string.add_comment;
    /**
     * Assigning a new number to one of these fields changes only this copy. R.string.cancel, and
     * any code that reads it directly, keep the generated value.
     */
    public static int cancel = com.zennetec.mobilesky.R.string.cancel;
    public static int chartTypeNotSupported = com.zennetec.mobilesky.R.string.chartTypeNotSupported;
    public static int checked_state = com.zennetec.mobilesky.R.string.checked_state;
    public static int chipCheckedAnnouncement = com.zennetec.mobilesky.R.string.chipCheckedAnnouncement;
    public static int chipUncheckedAnnouncement = com.zennetec.mobilesky.R.string.chipUncheckedAnnouncement;
    public static int choice_title = com.zennetec.mobilesky.R.string.choice_title;
    /**
     * chooserTitle and chooser_title on the next line differ only in naming style, but they copy
     * two different R.string entries. Code should reference the one whose text it needs.
     */
    public static int chooserTitle = com.zennetec.mobilesky.R.string.chooserTitle;
    public static int chooser_title = com.zennetec.mobilesky.R.string.chooser_title;
    public static int clearFiltersConfirm = com.zennetec.mobilesky.R.string.clearFiltersConfirm;
    public static int clearFiltersMessage = com.zennetec.mobilesky.R.string.clearFiltersMessage;
    public static int clearNotificationsConfirmation = com.zennetec.mobilesky.R.string.clearNotificationsConfirmation;
    public static int cleartext_warning = com.zennetec.mobilesky.R.string.cleartext_warning;
    public static int confirm = com.zennetec.mobilesky.R.string.confirm;
    public static int consentFailedMessage = com.zennetec.mobilesky.R.string.consentFailedMessage;
    public static int consentSaveErrorMessage = com.zennetec.mobilesky.R.string.consentSaveErrorMessage;
    public static int customMapDialogMessage = com.zennetec.mobilesky.R.string.customMapDialogMessage;
    public static int customMapDialogTitle = com.zennetec.mobilesky.R.string.customMapDialogTitle;
    public static int date_picker_description = com.zennetec.mobilesky.R.string.date_picker_description;
    public static int date_time_picker_description = com.zennetec.mobilesky.R.string.date_time_picker_description;
    public static int date_today = com.zennetec.mobilesky.R.string.date_today;
    public static int daysSuffix = com.zennetec.mobilesky.R.string.daysSuffix;
    public static int deep_link_error_message = com.zennetec.mobilesky.R.string.deep_link_error_message;
    public static int deep_link_error_title = com.zennetec.mobilesky.R.string.deep_link_error_title;
    /**
     * The channel identifier is the text of this string resource. Any code that matches channels
     * by ID has to compare the resolved string, because this int is only the resource's number.
     */
    public static int default_notification_channel_id = com.zennetec.mobilesky.R.string.default_notification_channel_id;
    public static int default_refresh_message = com.zennetec.mobilesky.R.string.default_refresh_message;
    public static int delete = com.zennetec.mobilesky.R.string.delete;
    public static int delete_image_message = com.zennetec.mobilesky.R.string.delete_image_message;
    public static int delete_uploaded_media = com.zennetec.mobilesky.R.string.delete_uploaded_media;
    public static int delete_uploaded_media_detail = com.zennetec.mobilesky.R.string.delete_uploaded_media_detail;
    public static int disabledOptionLabel = com.zennetec.mobilesky.R.string.disabledOptionLabel;
    public static int discard_description = com.zennetec.mobilesky.R.string.discard_description;
    public static int doc_default_emailTo = com.zennetec.mobilesky.R.string.doc_default_emailTo;
    public static int doc_default_subject = com.zennetec.mobilesky.R.string.doc_default_subject;
    public static int doc_please_select_values = com.zennetec.mobilesky.R.string.doc_please_select_values;
    /**
     * Each of these lines names an R field directly. If a resource is renamed or deleted, the line
     * stops compiling, so every dependent field shows up at build time and not at run time.
     */
    public static int doc_system_message_mandatory_param = com.zennetec.mobilesky.R.string.doc_system_message_mandatory_param;
    public static int documentLoadError = com.zennetec.mobilesky.R.string.documentLoadError;
    public static int done = com.zennetec.mobilesky.R.string.done;
    public static int download_cache_sdk_error_category = com.zennetec.mobilesky.R.string.download_cache_sdk_error_category;
    public static int download_cache_sdk_error_main_message = com.zennetec.mobilesky.R.string.download_cache_sdk_error_main_message;
    public static int download_cache_sdk_error_s_subsection = com.zennetec.mobilesky.R.string.download_cache_sdk_error_s_subsection;
    public static int durationRangeDescription = com.zennetec.mobilesky.R.string.durationRangeDescription;
    public static int ellipsis = com.zennetec.mobilesky.R.string.ellipsis;
    public static int emailSubject = com.zennetec.mobilesky.R.string.emailSubject;
    public static int email_cell_role_description = com.zennetec.mobilesky.R.string.email_cell_role_description;
    public static int emptyValueLabel = com.zennetec.mobilesky.R.string.emptyValueLabel;
    public static int empty_list_accessibility_message = com.zennetec.mobilesky.R.string.empty_list_accessibility_message;
    public static int endLabel = com.zennetec.mobilesky.R.string.endLabel;
    public static int enter_your_company_name = com.zennetec.mobilesky.R.string.enter_your_company_name;
    public static int environment_title_format = com.zennetec.mobilesky.R.string.environment_title_format;
    public static int environmentsButtonDescription = com.zennetec.mobilesky.R.string.environmentsButtonDescription;
    /**
     * error, errorMessage, error_generic, genericError and generic_error copy five distinctly
     * named R.string entries. Code picking one should check the resource text, since the fields
     * are not interchangeable by name alone.
     */
    public static int error = com.zennetec.mobilesky.R.string.error;
    public static int errorMessage = com.zennetec.mobilesky.R.string.errorMessage;
    public static int errorSnackbarAction = com.zennetec.mobilesky.R.string.errorSnackbarAction;
    public static int error_both_app_protection_services_active = com.zennetec.mobilesky.R.string.error_both_app_protection_services_active;
    public static int error_generic = com.zennetec.mobilesky.R.string.error_generic;
    public static int error_more_details = com.zennetec.mobilesky.R.string.error_more_details;
    public static int external_application_cell_role_description = com.zennetec.mobilesky.R.string.external_application_cell_role_description;
    public static int failed_to_fetch_data = com.zennetec.mobilesky.R.string.failed_to_fetch_data;
    public static int favorite_added = com.zennetec.mobilesky.R.string.favorite_added;
    public static int feetUnit = com.zennetec.mobilesky.R.string.feetUnit;
    public static int filterActiveDescription = com.zennetec.mobilesky.R.string.filterActiveDescription;
    public static int filterActiveTitle = com.zennetec.mobilesky.R.string.filterActiveTitle;
    public static int filterAndSortingLabel = com.zennetec.mobilesky.R.string.filterAndSortingLabel;
    public static int filterAny = com.zennetec.mobilesky.R.string.filterAny;
    public static int filterContentDescription = com.zennetec.mobilesky.R.string.filterContentDescription;
    public static int filterInactiveDescription = com.zennetec.mobilesky.R.string.filterInactiveDescription;
    public static int filterInactiveTitle = com.zennetec.mobilesky.R.string.filterInactiveTitle;
    public static int filterMenuTitle = com.zennetec.mobilesky.R.string.filterMenuTitle;
    public static int filterTooltip = com.zennetec.mobilesky.R.string.filterTooltip;
    public static int filtersClearedAnnouncement = com.zennetec.mobilesky.R.string.filtersClearedAnnouncement;
    public static int filtersLabel = com.zennetec.mobilesky.R.string.filtersLabel;
    public static int floorSwitcherItemDescription = com.zennetec.mobilesky.R.string.floorSwitcherItemDescription;
    public static int floorSwitcherSelected = com.zennetec.mobilesky.R.string.floorSwitcherSelected;
    /**
     * The field name does not match its source, which is R.layout.themed_toolbar, so searching R
     * for fraglet_toolbar finds nothing. As a layout ID, it is meant for LayoutInflater.inflate,
     * not getString.
     */
    public static int fraglet_toolbar = com.zennetec.mobilesky.R.layout.themed_toolbar;
    public static int fulfiller_download_error_message = com.zennetec.mobilesky.R.string.fulfiller_download_error_message;
    public static int fulfiller_download_error_title = com.zennetec.mobilesky.R.string.fulfiller_download_error_title;
    public static int generalError = com.zennetec.mobilesky.R.string.generalError;
    public static int general_maps = com.zennetec.mobilesky.R.string.general_maps;
    public static int general_yes = com.zennetec.mobilesky.R.string.general_yes;
    public static int genericError = com.zennetec.mobilesky.R.string.genericError;
    public static int generic_error = com.zennetec.mobilesky.R.string.generic_error;
    public static int gf = com.zennetec.mobilesky.R.string.gf;
    public static int hint_required = com.zennetec.mobilesky.R.string.hint_required;
    public static int homeActionDescription = com.zennetec.mobilesky.R.string.homeActionDescription;
    public static int homeContentDescription = com.zennetec.mobilesky.R.string.homeContentDescription;
    public static int hoursSuffix = com.zennetec.mobilesky.R.string.hoursSuffix;
    public static int ic_attach_file = com.zennetec.mobilesky.R.string.ic_attach_file;
    public static int immediate = com.zennetec.mobilesky.R.string.immediate;
    public static int inactiveStateDescription = com.zennetec.mobilesky.R.string.inactiveStateDescription;
    public static int incident_choose = com.zennetec.mobilesky.R.string.incident_choose;
    public static int indoor_map_permission_needed_dialog_message = com.zennetec.mobilesky.R.string.indoor_map_permission_needed_dialog_message;
    /**
     * The instance_switch fields copy six separate string entries. Code that shows one of them
     * resolves it by its own ID, so editing one resource's text leaves the others unchanged.
     */
    public static int instance_switch_confirm = com.zennetec.mobilesky.R.string.instance_switch_confirm;
    public static int instance_switch_error = com.zennetec.mobilesky.R.string.instance_switch_error;
    public static int instance_switch_message = com.zennetec.mobilesky.R.string.instance_switch_message;
    public static int instance_switch_title = com.zennetec.mobilesky.R.string.instance_switch_title;
    public static int instance_switch_unavailable = com.zennetec.mobilesky.R.string.instance_switch_unavailable;
    public static int instance_switch_unknown_instance = com.zennetec.mobilesky.R.string.instance_switch_unknown_instance;
    public static int intent_chooser_title = com.zennetec.mobilesky.R.string.intent_chooser_title;
    public static int internalServerError = com.zennetec.mobilesky.R.string.internalServerError;
    public static int itemCountAnnouncement = com.zennetec.mobilesky.R.string.itemCountAnnouncement;
    public static int japi_overview_generating_key_fields_description = com.zennetec.mobilesky.R.string.japi_overview_generating_key_fields_description;
    public static int japi_overview_key_fields_generated = com.zennetec.mobilesky.R.string.japi_overview_key_fields_generated;
    public static int japi_overview_learn_more = com.zennetec.mobilesky.R.string.japi_overview_learn_more;
    public static int japi_overview_stop_generating = com.zennetec.mobilesky.R.string.japi_overview_stop_generating;
    public static int keep_edits = com.zennetec.mobilesky.R.string.keep_edits;
    public static int lbl_copied_to_clipboard = com.zennetec.mobilesky.R.string.lbl_copied_to_clipboard;
    public static int legalTitle = com.zennetec.mobilesky.R.string.legalTitle;
    public static int licenseLabel = com.zennetec.mobilesky.R.string.licenseLabel;
    public static int list_accessibility_message = com.zennetec.mobilesky.R.string.list_accessibility_message;
    public static int localFilterLabel = com.zennetec.mobilesky.R.string.localFilterLabel;
    public static int low_storage_detail = com.zennetec.mobilesky.R.string.low_storage_detail;
    public static int low_storage_title = com.zennetec.mobilesky.R.string.low_storage_title;
    public static int mamBlockedMessage = com.zennetec.mobilesky.R.string.mamBlockedMessage;
    public static int manualLabel = com.zennetec.mobilesky.R.string.manualLabel;
    /**
     * This value comes from R.menu, so it is passed to MenuInflater.inflate together with a Menu
     * to fill. It is not a string ID.
     */
    public static int menuDocument = com.zennetec.mobilesky.R.menu.menuDocument;
    public static int message_searched_list_found_results = com.zennetec.mobilesky.R.string.message_searched_list_found_results;
    public static int message_searched_list_no_results = com.zennetec.mobilesky.R.string.message_searched_list_no_results;
    public static int metersUnit = com.zennetec.mobilesky.R.string.metersUnit;
    public static int metric_item_one_title = com.zennetec.mobilesky.R.string.metric_item_one_title;
    public static int metric_item_three_title = com.zennetec.mobilesky.R.string.metric_item_three_title;
    public static int metric_item_two_title = com.zennetec.mobilesky.R.string.metric_item_two_title;
    public static int minutesSuffix = com.zennetec.mobilesky.R.string.minutesSuffix;
    public static int mobilesky_environment_v2_default_title = com.zennetec.mobilesky.R.string.mobilesky_environment_v2_default_title;
    public static int mobilesky_failed_load_filter_data = com.zennetec.mobilesky.R.string.mobilesky_failed_load_filter_data;
    public static int mobilesky_hide = com.zennetec.mobilesky.R.string.mobilesky_hide;
    public static int mobilesky_incorrect_connection_config = com.zennetec.mobilesky.R.string.mobilesky_incorrect_connection_config;
    public static int mobilesky_search_text = com.zennetec.mobilesky.R.string.mobilesky_search_text;
    public static int mobilesky_select_all = com.zennetec.mobilesky.R.string.mobilesky_select_all;
    public static int more_no_apps_found = com.zennetec.mobilesky.R.string.more_no_apps_found;
    public static int more_tab_string = com.zennetec.mobilesky.R.string.more_tab_string;
    public static int msky_clear_cache = com.zennetec.mobilesky.R.string.msky_clear_cache;
    public static int msky_clear_cache_alert = com.zennetec.mobilesky.R.string.msky_clear_cache_alert;
    public static int msky_map_cache_size = com.zennetec.mobilesky.R.string.msky_map_cache_size;
    /**
     * Like the other string fields, this gives the ID only. Whether the text takes format
     * arguments depends on the resource's content, which getString(id, args) fills in when
     * placeholders are present.
     */
    public static int multi_entry_count = com.zennetec.mobilesky.R.string.multi_entry_count;
    public static int nesting_no_application_found = com.zennetec.mobilesky.R.string.nesting_no_application_found;
    public static int network_settings_action_open_wireless_settings = com.zennetec.mobilesky.R.string.network_settings_action_open_wireless_settings;
    public static int network_settings_error_unable_to_execute_wireless_settings = com.zennetec.mobilesky.R.string.network_settings_error_unable_to_execute_wireless_settings;
    public static int network_settings_warning_no_wireless_connectivity = com.zennetec.mobilesky.R.string.network_settings_warning_no_wireless_connectivity;
    public static int noAppFoundMessage = com.zennetec.mobilesky.R.string.noAppFoundMessage;
    public static int noDateSelected = com.zennetec.mobilesky.R.string.noDateSelected;
    public static int noItemsAnnouncement = com.zennetec.mobilesky.R.string.noItemsAnnouncement;
    public static int no_apps_found = com.zennetec.mobilesky.R.string.no_apps_found;
    public static int no_name_specified = com.zennetec.mobilesky.R.string.no_name_specified;
    public static int no_route_directions = com.zennetec.mobilesky.R.string.no_route_directions;
    public static int not_selected = com.zennetec.mobilesky.R.string.not_selected;
    public static int notification_dialog_allow = com.zennetec.mobilesky.R.string.notification_dialog_allow;
    /**
     * The notification dialog and prompt strings come in separate entries, such as deny_first and
     * deny_again, each with its own ID. The caller chooses which one to resolve, and this class
     * makes no choice.
     */
    public static int notification_dialog_deny_again = com.zennetec.mobilesky.R.string.notification_dialog_deny_again;
    public static int notification_dialog_deny_first = com.zennetec.mobilesky.R.string.notification_dialog_deny_first;
    public static int notification_dialog_message = com.zennetec.mobilesky.R.string.notification_dialog_message;
    public static int notification_dialog_title_again = com.zennetec.mobilesky.R.string.notification_dialog_title_again;
    public static int notification_dialog_title_first = com.zennetec.mobilesky.R.string.notification_dialog_title_first;
    public static int notification_link_label = com.zennetec.mobilesky.R.string.notification_link_label;
    public static int notification_prompt_later = com.zennetec.mobilesky.R.string.notification_prompt_later;
    public static int notification_prompt_message = com.zennetec.mobilesky.R.string.notification_prompt_message;
    public static int notification_prompt_open_settings = com.zennetec.mobilesky.R.string.notification_prompt_open_settings;
    public static int notification_prompt_title = com.zennetec.mobilesky.R.string.notification_prompt_title;
    public static int notificationsTitle = com.zennetec.mobilesky.R.string.notificationsTitle;
    public static int notifications_tab_label = com.zennetec.mobilesky.R.string.notifications_tab_label;
    public static int offlineCloudDescription = com.zennetec.mobilesky.R.string.offlineCloudDescription;
    public static int offlineError = com.zennetec.mobilesky.R.string.offlineError;
    /**
     * The double underscore is part of the R entry name. Writing offline_cache_keep, with a single
     * underscore, refers to a different field and fails to compile unless such an entry exists.
     */
    public static int offline__cache_keep = com.zennetec.mobilesky.R.string.offline__cache_keep;
    public static int offline_error = com.zennetec.mobilesky.R.string.offline_error;
    public static int offline_nag_message = com.zennetec.mobilesky.R.string.offline_nag_message;
    public static int offline_nag_settings = com.zennetec.mobilesky.R.string.offline_nag_settings;
    public static int offline_sync_unavailable_offline = com.zennetec.mobilesky.R.string.offline_sync_unavailable_offline;
    public static int ok = com.zennetec.mobilesky.R.string.ok;
    public static int operation_failed_multiple_requests_message = com.zennetec.mobilesky.R.string.operation_failed_multiple_requests_message;
    public static int paramSearchError = com.zennetec.mobilesky.R.string.paramSearchError;
    public static int parameter_action_search_text = com.zennetec.mobilesky.R.string.parameter_action_search_text;
    public static int path_now = com.zennetec.mobilesky.R.string.path_now;
    public static int pick_application = com.zennetec.mobilesky.R.string.pick_application;
    public static int playstore_app_name = com.zennetec.mobilesky.R.string.playstore_app_name;
    public static int positionDescription = com.zennetec.mobilesky.R.string.positionDescription;
    public static int privacyLabel = com.zennetec.mobilesky.R.string.privacyLabel;
    public static int progress_message = com.zennetec.mobilesky.R.string.progress_message;
    public static int rating_cell_select_rating_content_description = com.zennetec.mobilesky.R.string.rating_cell_select_rating_content_description;
    public static int rating_cell_selected_rating_announcement = com.zennetec.mobilesky.R.string.rating_cell_selected_rating_announcement;
    public static int rating_cell_spannable_rating_bar_button = com.zennetec.mobilesky.R.string.rating_cell_spannable_rating_bar_button;
    public static int rating_cell_spannable_rating_content_description = com.zennetec.mobilesky.R.string.rating_cell_spannable_rating_content_description;
    public static int reference_list_all = com.zennetec.mobilesky.R.string.reference_list_all;
    public static int reference_list_all_segment_active = com.zennetec.mobilesky.R.string.reference_list_all_segment_active;
    /**
     * The capital A in inActive is part of the R field name. Java identifiers are case-sensitive,
     * so reference_list_all_segment_inactive would not compile against this entry.
     */
    public static int reference_list_all_segment_inActive = com.zennetec.mobilesky.R.string.reference_list_all_segment_inActive;
    public static int reference_list_no_selected_segment_active = com.zennetec.mobilesky.R.string.reference_list_no_selected_segment_active;
    public static int reference_list_selected = com.zennetec.mobilesky.R.string.reference_list_selected;
    public static int remove_media = com.zennetec.mobilesky.R.string.remove_media;
    public static int reportState = com.zennetec.mobilesky.R.string.reportState;
    public static int report_no_data_available = com.zennetec.mobilesky.R.string.report_no_data_available;
    public static int required_field = com.zennetec.mobilesky.R.string.required_field;
    public static int retry = com.zennetec.mobilesky.R.string.retry;
    public static int rl_filter_error_text = com.zennetec.mobilesky.R.string.rl_filter_error_text;
    public static int screen_search_pagination_info = com.zennetec.mobilesky.R.string.screen_search_pagination_info;
    public static int see_complete_trace = com.zennetec.mobilesky.R.string.see_complete_trace;
    public static int selected = com.zennetec.mobilesky.R.string.selected;
    public static int server_versions_mismatch_message_title = com.zennetec.mobilesky.R.string.server_versions_mismatch_message_title;
    public static int settings = com.zennetec.mobilesky.R.string.settings;
    public static int settings_device_registration_check_fail_error = com.zennetec.mobilesky.R.string.settings_device_registration_check_fail_error;
    public static int settings_device_registration_check_fail_error_invalid_token = com.zennetec.mobilesky.R.string.settings_device_registration_check_fail_error_invalid_token;
    public static int settings_device_registration_check_title = com.zennetec.mobilesky.R.string.settings_device_registration_check_title;
    public static int settings_download_cache_action_sync_fail_error_message2 = com.zennetec.mobilesky.R.string.settings_download_cache_action_sync_fail_error_message2;
    public static int settings_tab_label = com.zennetec.mobilesky.R.string.settings_tab_label;
    public static int shared_no = com.zennetec.mobilesky.R.string.shared_no;
    public static int sheetCollapsedLabel = com.zennetec.mobilesky.R.string.sheetCollapsedLabel;
    public static int sheetExpandedLabel = com.zennetec.mobilesky.R.string.sheetExpandedLabel;
    public static int sightline_location_cell_click_announcement = com.zennetec.mobilesky.R.string.sightline_location_cell_click_announcement;
    public static int signature_default_label = com.zennetec.mobilesky.R.string.signature_default_label;
    public static int snackbarActionLabel = com.zennetec.mobilesky.R.string.snackbarActionLabel;
    public static int snackbar_action = com.zennetec.mobilesky.R.string.snackbar_action;
    public static int snackbar_error_message = com.zennetec.mobilesky.R.string.snackbar_error_message;
    public static int someUriNotAccessible = com.zennetec.mobilesky.R.string.someUriNotAccessible;
    public static int sortBy = com.zennetec.mobilesky.R.string.sortBy;
    public static int sortingLabel = com.zennetec.mobilesky.R.string.sortingLabel;
    public static int source_page_close = com.zennetec.mobilesky.R.string.source_page_close;
    public static int startLabel = com.zennetec.mobilesky.R.string.startLabel;
    public static int swipeFromEdgeTitle = com.zennetec.mobilesky.R.string.swipeFromEdgeTitle;
    public static int switch_role_description = com.zennetec.mobilesky.R.string.switch_role_description;
    public static int t2 = com.zennetec.mobilesky.R.string.t2;
    public static int tab_description_prefix = com.zennetec.mobilesky.R.string.tab_description_prefix;
    public static int tab_icon_selected_name = com.zennetec.mobilesky.R.string.tab_icon_selected_name;
    public static int tab_icon_unselected_name = com.zennetec.mobilesky.R.string.tab_icon_unselected_name;
    public static int tab_title_applications = com.zennetec.mobilesky.R.string.tab_title_applications;
    public static int tab_title_notifications = com.zennetec.mobilesky.R.string.tab_title_notifications;
    public static int tab_title_settings = com.zennetec.mobilesky.R.string.tab_title_settings;
    public static int termsLabel = com.zennetec.mobilesky.R.string.termsLabel;
    public static int textOverlayDescription = com.zennetec.mobilesky.R.string.textOverlayDescription;
    public static int textOverlayIconDescription = com.zennetec.mobilesky.R.string.textOverlayIconDescription;
    public static int text_hint = com.zennetec.mobilesky.R.string.text_hint;
    public static int timeOutError = com.zennetec.mobilesky.R.string.timeOutError;
    public static int time_just_now = com.zennetec.mobilesky.R.string.time_just_now;
    /**
     * title_list_template and title_list_view, on the next line, are two separate string entries.
     * Each resolves to its own text through getString.
     */
    public static int title_list_template = com.zennetec.mobilesky.R.string.title_list_template;
    public static int title_list_view = com.zennetec.mobilesky.R.string.title_list_view;
    public static int toast_mdm_app_data_blocked = com.zennetec.mobilesky.R.string.toast_mdm_app_data_blocked;
    public static int toggle_action_label = com.zennetec.mobilesky.R.string.toggle_action_label;
    public static int trace_duration_label = com.zennetec.mobilesky.R.string.trace_duration_label;
    public static int trackingDisabledMessage = com.zennetec.mobilesky.R.string.trackingDisabledMessage;
    public static int tytan_app_type_check_api_value = com.zennetec.mobilesky.R.string.tytan_app_type_check_api_value;
    public static int tytan_jelly_bean_transactions_web_request_label = com.zennetec.mobilesky.R.string.tytan_jelly_bean_transactions_web_request_label;
    /**
     * The entries that start with tytan copy string resources one for one. Reading any of them
     * yields only the resource ID, and their text is supplied by the resources bundled with the
     * app.
     */
    public static int tytan_transaction_ms = com.zennetec.mobilesky.R.string.tytan_transaction_ms;
    public static int tytan_transactions_acl_time_label = com.zennetec.mobilesky.R.string.tytan_transactions_acl_time_label;
    public static int tytan_transactions_business_rule_count_label = com.zennetec.mobilesky.R.string.tytan_transactions_business_rule_count_label;
    public static int tytan_transactions_business_rule_time_label = com.zennetec.mobilesky.R.string.tytan_transactions_business_rule_time_label;
    public static int tytan_transactions_cpu_time_label = com.zennetec.mobilesky.R.string.tytan_transactions_cpu_time_label;
    public static int tytan_transactions_elapsed_time_label = com.zennetec.mobilesky.R.string.tytan_transactions_elapsed_time_label;
    public static int tytan_transactions_network_label = com.zennetec.mobilesky.R.string.tytan_transactions_network_label;
    public static int tytan_transactions_response_time_label = com.zennetec.mobilesky.R.string.tytan_transactions_response_time_label;
    public static int tytan_transactions_semaphore_label = com.zennetec.mobilesky.R.string.tytan_transactions_semaphore_label;
    public static int tytan_transactions_session_wait_time_label = com.zennetec.mobilesky.R.string.tytan_transactions_session_wait_time_label;
    public static int tytan_transactions_sql_count_label = com.zennetec.mobilesky.R.string.tytan_transactions_sql_count_label;
    public static int tytan_transactions_sql_time_label = com.zennetec.mobilesky.R.string.tytan_transactions_sql_time_label;
    public static int tytan_transactions_total_wait_time_label = com.zennetec.mobilesky.R.string.tytan_transactions_total_wait_time_label;
    public static int tytan_transactions_transaction_id_label = com.zennetec.mobilesky.R.string.tytan_transactions_transaction_id_label;
    public static int tytan_transactions_transaction_number_label = com.zennetec.mobilesky.R.string.tytan_transactions_transaction_number_label;
    public static int tytan_transactions_transaction_processing_time_label = com.zennetec.mobilesky.R.string.tytan_transactions_transaction_processing_time_label;
    public static int tytan_transactions_wait_time_label = com.zennetec.mobilesky.R.string.tytan_transactions_wait_time_label;
    public static int unchecked_state = com.zennetec.mobilesky.R.string.unchecked_state;
    public static int unknownError = com.zennetec.mobilesky.R.string.unknownError;
    public static int unsupportedApiVersion = com.zennetec.mobilesky.R.string.unsupportedApiVersion;
    /**
     * utction_record_displaydatefirst and utction_record_displaytimefirst, on the next line, are
     * two separate entries copied under their R names as they stand. The text each one resolves to
     * comes from its own resource.
     */
    public static int utction_record_displaydatefirst = com.zennetec.mobilesky.R.string.utction_record_displaydatefirst;
    public static int utction_record_displaytimefirst = com.zennetec.mobilesky.R.string.utction_record_displaytimefirst;
    public static int validateInstanceUrl = com.zennetec.mobilesky.R.string.validateInstanceUrl;
    public static int value_view_one_title = com.zennetec.mobilesky.R.string.value_view_one_title;
    public static int value_view_two_title = com.zennetec.mobilesky.R.string.value_view_two_title;
    public static int viewAlerts = com.zennetec.mobilesky.R.string.viewAlerts;
    public static int view_favorites = com.zennetec.mobilesky.R.string.view_favorites;
    public static int waiting = com.zennetec.mobilesky.R.string.waiting;
    /**
     * This is the last field in the class. Like the rest of the string fields, it gives the int
     * ID, and the text it resolves to depends on the resources packaged with the app and on the
     * active configuration.
     */
    public static int yes = com.zennetec.mobilesky.R.string.yes;
}
