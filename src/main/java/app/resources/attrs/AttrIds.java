/*
 * Holds fixed integer id arrays, each paired with INDEX_ constants that give the position of one
 * id inside that array. Every array lists its ids in ascending order, so the two hex ids in its
 * name are its smallest and largest entries. Every INDEX_n constant equals n and counts from the
 * start of its own array, so it only makes sense together with the array of the same prefix. The
 * same id often sits in several arrays at different positions, and some positions have no constant
 * at all. The class declares no methods, and the values are set once when the class is
 * initialized.
 */
package app.resources.attrs;

/**
 * This class hosts the attribute id arrays used to read styled attributes,
 * each followed by the positions of its attributes within that array.
 * An array is named after its first and last attribute id (hex), an index
 * after its array and the position it holds.
 */
public final class AttrIds {

    /**
     * Worked example of the naming rule: 2130969098 is 0x7F04020A and 2130969099 is 0x7F04020B,
     * which gives ATTRS_7F04020A_7F04020B. If ids are added, keep ascending order so the name
     * still shows the first and last entries, and rename the array if either end changes.
     */
    public static final int[] ATTRS_7F04020A_7F04020B = new int[]{
        2130969098,
        2130969099
    };
    /**
     * The constants hold positions, not ids: ATTRS_7F04020A_7F04020B_INDEX_1 is 1, and it selects
     * 2130969099. Inserting an id before a position shifts every later entry, so each later INDEX_
     * constant must be renumbered along with it.
     */
    public static final int ATTRS_7F04020A_7F04020B_INDEX_0 = 0;
    public static final int ATTRS_7F04020A_7F04020B_INDEX_1 = 1;

    /**
     * The ids skip values (2130968639, then 2130968649, then 2130968651), so a position cannot be
     * worked out by subtracting the first id; use the constants. The last id, 2130969462, is
     * 0x7F040376, as the name says.
     */
    public static final int[] ATTRS_7F04003F_7F040376 = new int[]{
        2130968639,
        2130968649,
        2130968651,
        2130968979,
        2130969152,
        2130969193,
        2130969462
    };
    public static final int ATTRS_7F04003F_7F040376_INDEX_0 = 0;
    public static final int ATTRS_7F04003F_7F040376_INDEX_1 = 1;
    public static final int ATTRS_7F04003F_7F040376_INDEX_2 = 2;
    public static final int ATTRS_7F04003F_7F040376_INDEX_3 = 3;
    public static final int ATTRS_7F04003F_7F040376_INDEX_4 = 4;
    public static final int ATTRS_7F04003F_7F040376_INDEX_5 = 5;
    public static final int ATTRS_7F04003F_7F040376_INDEX_6 = 6;

    /**
     * Thirteen ids at positions 0 to 12, but constants exist only for 0 to 11. The id at position
     * 12, 2130969279, has no name here. The first id, 16843840, is 0x01010440, and it is the only
     * entry below 2130968647.
     */
    public static final int[] ATTRS_01010440_7F0402BF = new int[]{
        16843840,
        2130968647,
        2130968658,
        2130968659,
        2130968660,
        2130968661,
        2130968662,
        2130968664,
        2130968665,
        2130968666,
        2130968958,
        2130969276,
        2130969279
    };
    public static final int ATTRS_01010440_7F0402BF_INDEX_0 = 0;
    public static final int ATTRS_01010440_7F0402BF_INDEX_1 = 1;
    public static final int ATTRS_01010440_7F0402BF_INDEX_2 = 2;
    public static final int ATTRS_01010440_7F0402BF_INDEX_3 = 3;
    public static final int ATTRS_01010440_7F0402BF_INDEX_4 = 4;
    public static final int ATTRS_01010440_7F0402BF_INDEX_5 = 5;
    public static final int ATTRS_01010440_7F0402BF_INDEX_6 = 6;
    public static final int ATTRS_01010440_7F0402BF_INDEX_7 = 7;
    public static final int ATTRS_01010440_7F0402BF_INDEX_8 = 8;
    public static final int ATTRS_01010440_7F0402BF_INDEX_9 = 9;
    public static final int ATTRS_01010440_7F0402BF_INDEX_10 = 10;
    public static final int ATTRS_01010440_7F0402BF_INDEX_11 = 11;

    /**
     * Forty-two ids: seven small ones at positions 0 to 6, then larger ones from 2130968711 on.
     * 2130969276 and 2130969279 sit at positions 37 and 38, the same pair that makes up
     * ATTRS_7F0402BC_7F0402BF.
     */
    public static final int[] ATTRS_01010034_7F040337 = new int[]{
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968711,
        2130968712,
        2130968715,
        2130968716,
        2130968718,
        2130968719,
        2130968720,
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968726,
        2130968727,
        2130968728,
        2130968733,
        2130968734,
        2130968735,
        2130968737,
        2130968743,
        2130968744,
        2130968745,
        2130968746,
        2130968747,
        2130968748,
        2130968749,
        2130968887,
        2130968970,
        2130968982,
        2130968986,
        2130969260,
        2130969276,
        2130969279,
        2130969285,
        2130969395,
        2130969399
    };
    public static final int ATTRS_01010034_7F040337_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F040337_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F040337_INDEX_2 = 2;
    public static final int ATTRS_01010034_7F040337_INDEX_3 = 3;
    public static final int ATTRS_01010034_7F040337_INDEX_4 = 4;
    public static final int ATTRS_01010034_7F040337_INDEX_5 = 5;
    public static final int ATTRS_01010034_7F040337_INDEX_6 = 6;
    public static final int ATTRS_01010034_7F040337_INDEX_7 = 7;
    public static final int ATTRS_01010034_7F040337_INDEX_8 = 8;
    public static final int ATTRS_01010034_7F040337_INDEX_9 = 9;
    public static final int ATTRS_01010034_7F040337_INDEX_10 = 10;
    public static final int ATTRS_01010034_7F040337_INDEX_11 = 11;
    public static final int ATTRS_01010034_7F040337_INDEX_12 = 12;
    public static final int ATTRS_01010034_7F040337_INDEX_13 = 13;
    public static final int ATTRS_01010034_7F040337_INDEX_14 = 14;
    public static final int ATTRS_01010034_7F040337_INDEX_15 = 15;
    public static final int ATTRS_01010034_7F040337_INDEX_16 = 16;
    public static final int ATTRS_01010034_7F040337_INDEX_17 = 17;
    public static final int ATTRS_01010034_7F040337_INDEX_18 = 18;
    public static final int ATTRS_01010034_7F040337_INDEX_19 = 19;
    public static final int ATTRS_01010034_7F040337_INDEX_20 = 20;
    public static final int ATTRS_01010034_7F040337_INDEX_21 = 21;
    public static final int ATTRS_01010034_7F040337_INDEX_22 = 22;
    public static final int ATTRS_01010034_7F040337_INDEX_23 = 23;
    public static final int ATTRS_01010034_7F040337_INDEX_24 = 24;
    public static final int ATTRS_01010034_7F040337_INDEX_25 = 25;
    public static final int ATTRS_01010034_7F040337_INDEX_26 = 26;
    public static final int ATTRS_01010034_7F040337_INDEX_27 = 27;
    public static final int ATTRS_01010034_7F040337_INDEX_28 = 28;
    public static final int ATTRS_01010034_7F040337_INDEX_29 = 29;
    public static final int ATTRS_01010034_7F040337_INDEX_30 = 30;
    public static final int ATTRS_01010034_7F040337_INDEX_31 = 31;
    public static final int ATTRS_01010034_7F040337_INDEX_32 = 32;
    public static final int ATTRS_01010034_7F040337_INDEX_33 = 33;
    public static final int ATTRS_01010034_7F040337_INDEX_34 = 34;
    public static final int ATTRS_01010034_7F040337_INDEX_35 = 35;
    public static final int ATTRS_01010034_7F040337_INDEX_36 = 36;
    public static final int ATTRS_01010034_7F040337_INDEX_37 = 37;
    /**
     * The numbering jumps from 37 to 39 because position 38 (2130969279) has no constant. Adding
     * or removing an id before position 39 moves the entries that 39, 40 and 41 refer to.
     */
    public static final int ATTRS_01010034_7F040337_INDEX_39 = 39;
    public static final int ATTRS_01010034_7F040337_INDEX_40 = 40;
    public static final int ATTRS_01010034_7F040337_INDEX_41 = 41;

    /**
     * 2130969274 and 2130969294 sit at positions 4 and 6 here but at 1 and 2 in
     * ATTRS_7F040085_7F0402CE, so indices cannot be shared between the two arrays even though both
     * names end in 7F0402CE.
     */
    public static final int[] ATTRS_7F040086_7F0402CE = new int[]{
        2130968710,
        2130968729,
        2130968730,
        2130968731,
        2130969274,
        2130969293,
        2130969294
    };
    public static final int ATTRS_7F040086_7F0402CE_INDEX_0 = 0;
    public static final int ATTRS_7F040086_7F0402CE_INDEX_1 = 1;
    public static final int ATTRS_7F040086_7F0402CE_INDEX_2 = 2;
    public static final int ATTRS_7F040086_7F0402CE_INDEX_3 = 3;
    public static final int ATTRS_7F040086_7F0402CE_INDEX_4 = 4;
    public static final int ATTRS_7F040086_7F0402CE_INDEX_5 = 5;
    public static final int ATTRS_7F040086_7F0402CE_INDEX_6 = 6;

    /**
     * With a single id the name shows that id once: 2130969460 is 0x7F040374. INDEX_0 is the only
     * valid position.
     */
    public static final int[] ATTRS_7F040374 = new int[]{
        2130969460
    };
    public static final int ATTRS_7F040374_INDEX_0 = 0;

    /**
     * 2130969146 at position 0 is also the whole of ATTRS_7F04023A. Both arrays use index 0 for
     * it, but they are separate arrays.
     */
    public static final int[] ATTRS_7F04023A_7F0402BB = new int[]{
        2130969146,
        2130969275
    };
    public static final int ATTRS_7F04023A_7F0402BB_INDEX_0 = 0;
    public static final int ATTRS_7F04023A_7F0402BB_INDEX_1 = 1;

    /**
     * 2130968656 at position 0 is also the only entry of ATTRS_7F040050, while 2130968657 appears
     * only here.
     */
    public static final int[] ATTRS_7F040050_7F040051 = new int[]{
        2130968656,
        2130968657
    };
    public static final int ATTRS_7F040050_7F040051_INDEX_0 = 0;
    public static final int ATTRS_7F040050_7F040051_INDEX_1 = 1;

    /**
     * Seventeen ids at positions 0 to 16. Positions 13 and 14 hold 2130969276 and 2130969279, the
     * pair found again in ATTRS_7F0402BC_7F0402BF.
     */
    public static final int[] ATTRS_0101000E_7F040372 = new int[]{
        16842766,
        2130968647,
        2130968648,
        2130968667,
        2130968876,
        2130968887,
        2130968916,
        2130968917,
        2130968970,
        2130968980,
        2130969154,
        2130969242,
        2130969260,
        2130969276,
        2130969279,
        2130969285,
        2130969458
    };
    public static final int ATTRS_0101000E_7F040372_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F040372_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F040372_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F040372_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F040372_INDEX_4 = 4;
    public static final int ATTRS_0101000E_7F040372_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F040372_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F040372_INDEX_7 = 7;
    public static final int ATTRS_0101000E_7F040372_INDEX_8 = 8;
    public static final int ATTRS_0101000E_7F040372_INDEX_9 = 9;
    public static final int ATTRS_0101000E_7F040372_INDEX_10 = 10;
    public static final int ATTRS_0101000E_7F040372_INDEX_11 = 11;
    public static final int ATTRS_0101000E_7F040372_INDEX_12 = 12;
    /**
     * The numbering jumps from 12 to 15 because positions 13 and 14 have no constants. INDEX_15
     * (2130969285) and INDEX_16 (2130969458) depend on both of those entries staying in place.
     */
    public static final int ATTRS_0101000E_7F040372_INDEX_15 = 15;
    public static final int ATTRS_0101000E_7F040372_INDEX_16 = 16;

    /**
     * This array holds the same id as position 0 of ATTRS_7F040050_7F040051, as its own
     * one-element array.
     */
    public static final int[] ATTRS_7F040050 = new int[]{
        2130968656
    };
    public static final int ATTRS_7F040050_INDEX_0 = 0;

    /**
     * Two ids far apart, 2130969021 and 2130969104, at positions 0 and 1.
     */
    public static final int[] ATTRS_7F0401BD_7F040210 = new int[]{
        2130969021,
        2130969104
    };
    public static final int ATTRS_7F0401BD_7F040210_INDEX_0 = 0;
    public static final int ATTRS_7F0401BD_7F040210_INDEX_1 = 1;

    /**
     * Naming check: 16843017 is 0x01010109 and 2130968955 is 0x7F04017B. The middle id, 16843264,
     * lies between them, so the order stays ascending.
     */
    public static final int[] ATTRS_01010109_7F04017B = new int[]{
        16843017,
        16843264,
        2130968955
    };
    public static final int ATTRS_01010109_7F04017B_INDEX_0 = 0;
    public static final int ATTRS_01010109_7F04017B_INDEX_1 = 1;
    public static final int ATTRS_01010109_7F04017B_INDEX_2 = 2;

    /**
     * One id, 16843296, which is 0x01010220. Only position 0 exists.
     */
    public static final int[] ATTRS_01010220 = new int[]{
        16843296
    };
    public static final int ATTRS_01010220_INDEX_0 = 0;

    /**
     * Twenty-one ids. Positions 1 to 4 (16843191 to 16843194) match positions 0 to 3 of
     * ATTRS_010101B7_7F0401C3, which puts them one place later here than there.
     */
    public static final int[] ATTRS_010100D4_7F0402EC = new int[]{
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968647,
        2130968648,
        2130968809,
        2130968876,
        2130968981,
        2130968983,
        2130968984,
        2130968985,
        2130968987,
        2130968988,
        2130969260,
        2130969276,
        2130969279,
        2130969323,
        2130969324
    };
    public static final int ATTRS_010100D4_7F0402EC_INDEX_0 = 0;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_1 = 1;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_2 = 2;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_3 = 3;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_4 = 4;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_5 = 5;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_6 = 6;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_7 = 7;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_8 = 8;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_9 = 9;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_10 = 10;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_11 = 11;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_12 = 12;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_13 = 13;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_14 = 14;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_15 = 15;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_16 = 16;
    /**
     * The numbering jumps from 16 to 19 because positions 17 and 18 (2130969276 and 2130969279)
     * have no constants. INDEX_19 and INDEX_20 rely on those two entries staying in place.
     */
    public static final int ATTRS_010100D4_7F0402EC_INDEX_19 = 19;
    public static final int ATTRS_010100D4_7F0402EC_INDEX_20 = 20;

    /**
     * Three ids. The second and third also sit at positions 4 and 6 of ATTRS_7F040086_7F0402CE.
     */
    public static final int[] ATTRS_7F040085_7F0402CE = new int[]{
        2130968709,
        2130969274,
        2130969294
    };
    public static final int ATTRS_7F040085_7F0402CE_INDEX_0 = 0;
    public static final int ATTRS_7F040085_7F0402CE_INDEX_1 = 1;
    public static final int ATTRS_7F040085_7F0402CE_INDEX_2 = 2;

    /**
     * Nine ids at positions 0 to 8. The first, 16843277, is the only one below 2130968835.
     */
    public static final int[] ATTRS_0101020D_7F04038C = new int[]{
        16843277,
        2130968835,
        2130968836,
        2130968837,
        2130968838,
        2130969249,
        2130969482,
        2130969483,
        2130969484
    };
    /**
     * The constants start at 1 because position 0 (16843277) has none. The id still occupies slot
     * 0, so INDEX_1 refers to 2130968835 and not to the first entry.
     */
    public static final int ATTRS_0101020D_7F04038C_INDEX_1 = 1;
    public static final int ATTRS_0101020D_7F04038C_INDEX_2 = 2;
    public static final int ATTRS_0101020D_7F04038C_INDEX_3 = 3;
    public static final int ATTRS_0101020D_7F04038C_INDEX_4 = 4;
    public static final int ATTRS_0101020D_7F04038C_INDEX_5 = 5;
    public static final int ATTRS_0101020D_7F04038C_INDEX_6 = 6;
    public static final int ATTRS_0101020D_7F04038C_INDEX_7 = 7;
    public static final int ATTRS_0101020D_7F04038C_INDEX_8 = 8;

    /**
     * Ten ids: four small consecutive ones (16843191 to 16843194) at positions 0 to 3, then six
     * larger ones.
     */
    public static final int[] ATTRS_010101B7_7F0401C3 = new int[]{
        16843191,
        16843192,
        16843193,
        16843194,
        2130969005,
        2130969014,
        2130969015,
        2130969022,
        2130969023,
        2130969027
    };
    public static final int ATTRS_010101B7_7F0401C3_INDEX_0 = 0;
    public static final int ATTRS_010101B7_7F0401C3_INDEX_1 = 1;
    public static final int ATTRS_010101B7_7F0401C3_INDEX_2 = 2;
    public static final int ATTRS_010101B7_7F0401C3_INDEX_3 = 3;
    public static final int ATTRS_010101B7_7F0401C3_INDEX_4 = 4;
    public static final int ATTRS_010101B7_7F0401C3_INDEX_5 = 5;
    public static final int ATTRS_010101B7_7F0401C3_INDEX_6 = 6;
    public static final int ATTRS_010101B7_7F0401C3_INDEX_7 = 7;
    public static final int ATTRS_010101B7_7F0401C3_INDEX_8 = 8;
    public static final int ATTRS_010101B7_7F0401C3_INDEX_9 = 9;

    /**
     * Two ids, 2130968697 (0x7F040079) and 2130969459 (0x7F040373), at positions 0 and 1.
     */
    public static final int[] ATTRS_7F040079_7F040373 = new int[]{
        2130968697,
        2130969459
    };
    public static final int ATTRS_7F040079_7F040373_INDEX_0 = 0;
    public static final int ATTRS_7F040079_7F040373_INDEX_1 = 1;

    // Same attributes as the array above, read by another styled element.
    public static final int[] ATTRS_7F040079_7F040373_ALT = new int[]{
        2130968697,
        2130969459
    };
    /**
     * The ALT array is its own array object built from the same two ids, so its constants hold the
     * same numbers as those of the array above. A change to one array's contents does not carry
     * over to the other.
     */
    public static final int ATTRS_7F040079_7F040373_ALT_INDEX_0 = 0;
    public static final int ATTRS_7F040079_7F040373_ALT_INDEX_1 = 1;

    /**
     * This pair, 2130969276 and 2130969279, recurs in other arrays at positions 11 and 12, 37 and
     * 38, 13 and 14, 17 and 18, and 53 and 54. Several of those positions have no INDEX_ constant
     * in their arrays.
     */
    public static final int[] ATTRS_7F0402BC_7F0402BF = new int[]{
        2130969276,
        2130969279
    };
    public static final int ATTRS_7F0402BC_7F0402BF_INDEX_0 = 0;
    public static final int ATTRS_7F0402BC_7F0402BF_INDEX_1 = 1;

    /**
     * The last two ids, 16844159 and 2130969103, also fill positions 1 and 2 of
     * ATTRS_01010034_7F04020F. Only position 0 differs between the two arrays.
     */
    public static final int[] ATTRS_010104B6_7F04020F = new int[]{
        16843958,
        16844159,
        2130969103
    };
    public static final int ATTRS_010104B6_7F04020F_INDEX_0 = 0;
    public static final int ATTRS_010104B6_7F04020F_INDEX_1 = 1;
    public static final int ATTRS_010104B6_7F04020F_INDEX_2 = 2;

    /**
     * Same layout as the array above except for the first id. 16842804 also opens
     * ATTRS_01010034_7F040337 and ATTRS_01010034_7F040136 at position 0.
     */
    public static final int[] ATTRS_01010034_7F04020F = new int[]{
        16842804,
        16844159,
        2130969103
    };
    public static final int ATTRS_01010034_7F04020F_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F04020F_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F04020F_INDEX_2 = 2;

    /**
     * One id, 2130969188, at position 0.
     */
    public static final int[] ATTRS_7F040264 = new int[]{
        2130969188
    };
    public static final int ATTRS_7F040264_INDEX_0 = 0;

    /**
     * One id, also found at position 0 of ATTRS_7F04023A_7F0402BB.
     */
    public static final int[] ATTRS_7F04023A = new int[]{
        2130969146
    };
    public static final int ATTRS_7F04023A_INDEX_0 = 0;

    /**
     * One id, 2130968663, at position 0.
     */
    public static final int[] ATTRS_7F040057 = new int[]{
        2130968663
    };
    public static final int ATTRS_7F040057_INDEX_0 = 0;

    /**
     * The ids run from 2130968804 to 2130968814 but skip 2130968809. Positions 0 to 4 equal the id
     * minus 2130968804, and from position 5 on they are one less: INDEX_5 selects 2130968810.
     */
    public static final int[] ATTRS_7F0400E4_7F0400EE = new int[]{
        2130968804,
        2130968805,
        2130968806,
        2130968807,
        2130968808,
        2130968810,
        2130968811,
        2130968812,
        2130968813,
        2130968814
    };
    public static final int ATTRS_7F0400E4_7F0400EE_INDEX_0 = 0;
    public static final int ATTRS_7F0400E4_7F0400EE_INDEX_1 = 1;
    public static final int ATTRS_7F0400E4_7F0400EE_INDEX_2 = 2;
    public static final int ATTRS_7F0400E4_7F0400EE_INDEX_3 = 3;
    public static final int ATTRS_7F0400E4_7F0400EE_INDEX_4 = 4;
    public static final int ATTRS_7F0400E4_7F0400EE_INDEX_5 = 5;
    public static final int ATTRS_7F0400E4_7F0400EE_INDEX_6 = 6;
    public static final int ATTRS_7F0400E4_7F0400EE_INDEX_7 = 7;
    public static final int ATTRS_7F0400E4_7F0400EE_INDEX_8 = 8;
    public static final int ATTRS_7F0400E4_7F0400EE_INDEX_9 = 9;

    /**
     * Eight ids. Only the first, 16843039, is below 2130968611. 2130968647 and 2130968648 also
     * appear side by side in ATTRS_0101000E_7F040372 and ATTRS_010100D4_7F0402EC.
     */
    public static final int[] ATTRS_0101011F_7F04023E = new int[]{
        16843039,
        2130968611,
        2130968623,
        2130968644,
        2130968647,
        2130968648,
        2130968876,
        2130969150
    };
    public static final int ATTRS_0101011F_7F04023E_INDEX_0 = 0;
    public static final int ATTRS_0101011F_7F04023E_INDEX_1 = 1;
    public static final int ATTRS_0101011F_7F04023E_INDEX_2 = 2;
    public static final int ATTRS_0101011F_7F04023E_INDEX_3 = 3;
    public static final int ATTRS_0101011F_7F04023E_INDEX_4 = 4;
    public static final int ATTRS_0101011F_7F04023E_INDEX_5 = 5;
    public static final int ATTRS_0101011F_7F04023E_INDEX_6 = 6;
    public static final int ATTRS_0101011F_7F04023E_INDEX_7 = 7;

    /**
     * Twenty-five ids running from 2130969339 (0x7F0402FB) to 2130969364 (0x7F040314) without
     * 2130969361. Positions 0 to 21 equal the id minus 2130969339, and INDEX_22 selects
     * 2130969362.
     */
    public static final int[] ATTRS_7F0402FB_7F040314 = new int[]{
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969362,
        2130969363,
        2130969364
    };
    public static final int ATTRS_7F0402FB_7F040314_INDEX_0 = 0;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_1 = 1;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_2 = 2;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_3 = 3;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_4 = 4;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_5 = 5;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_6 = 6;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_7 = 7;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_8 = 8;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_9 = 9;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_10 = 10;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_11 = 11;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_12 = 12;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_13 = 13;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_14 = 14;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_15 = 15;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_16 = 16;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_17 = 17;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_18 = 18;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_19 = 19;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_20 = 20;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_21 = 21;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_22 = 22;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_23 = 23;
    public static final int ATTRS_7F0402FB_7F040314_INDEX_24 = 24;

    /**
     * Sixteen ids at positions 0 to 15. The last four named ids sit near the top of the array, and
     * some positions between them have no constants.
     */
    public static final int[] ATTRS_01010095_7F040336 = new int[]{
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968945,
        2130968953,
        2130969370,
        2130969398
    };
    public static final int ATTRS_01010095_7F040336_INDEX_0 = 0;
    public static final int ATTRS_01010095_7F040336_INDEX_1 = 1;
    public static final int ATTRS_01010095_7F040336_INDEX_2 = 2;
    public static final int ATTRS_01010095_7F040336_INDEX_3 = 3;
    public static final int ATTRS_01010095_7F040336_INDEX_4 = 4;
    public static final int ATTRS_01010095_7F040336_INDEX_5 = 5;
    public static final int ATTRS_01010095_7F040336_INDEX_6 = 6;
    public static final int ATTRS_01010095_7F040336_INDEX_7 = 7;
    public static final int ATTRS_01010095_7F040336_INDEX_8 = 8;
    public static final int ATTRS_01010095_7F040336_INDEX_9 = 9;
    public static final int ATTRS_01010095_7F040336_INDEX_10 = 10;
    /**
     * The numbering skips 11 (16844165), 13 (2130968953) and 15 (2130969398). Each of these still
     * holds its slot, so INDEX_12 selects 2130968945 and INDEX_14 selects 2130969370.
     */
    public static final int ATTRS_01010095_7F040336_INDEX_12 = 12;
    public static final int ATTRS_01010095_7F040336_INDEX_14 = 14;

    /**
     * One id, 2130969396, at position 0.
     */
    public static final int[] ATTRS_7F040334 = new int[]{
        2130969396
    };
    public static final int ATTRS_7F040334_INDEX_0 = 0;

    /**
     * The largest array: sixty-three ids at positions 0 to 62, three below 2130968673 and the rest
     * grouped in short consecutive runs.
     */
    public static final int[] ATTRS_0101000E_7F0402F5 = new int[]{
        16842766,
        16842906,
        16843088,
        2130968673,
        2130968674,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968815,
        2130968816,
        2130968817,
        2130968818,
        2130968819,
        2130968820,
        2130968879,
        2130968880,
        2130968881,
        2130968882,
        2130968883,
        2130968884,
        2130968889,
        2130968890,
        2130968891,
        2130968892,
        2130968893,
        2130968894,
        2130968895,
        2130968899,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968973,
        2130968974,
        2130968975,
        2130968976,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969226,
        2130969227,
        2130969228,
        2130969238,
        2130969239,
        2130969240,
        2130969276,
        2130969279,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969331,
        2130969332,
        2130969333
    };
    public static final int ATTRS_0101000E_7F0402F5_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_4 = 4;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_7 = 7;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_8 = 8;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_9 = 9;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_10 = 10;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_11 = 11;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_12 = 12;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_13 = 13;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_14 = 14;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_15 = 15;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_16 = 16;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_17 = 17;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_18 = 18;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_19 = 19;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_20 = 20;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_21 = 21;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_22 = 22;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_23 = 23;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_24 = 24;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_25 = 25;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_26 = 26;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_27 = 27;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_28 = 28;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_29 = 29;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_30 = 30;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_31 = 31;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_32 = 32;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_33 = 33;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_34 = 34;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_35 = 35;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_36 = 36;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_37 = 37;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_38 = 38;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_39 = 39;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_40 = 40;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_41 = 41;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_42 = 42;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_43 = 43;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_44 = 44;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_45 = 45;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_46 = 46;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_47 = 47;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_48 = 48;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_49 = 49;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_50 = 50;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_51 = 51;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_52 = 52;
    /**
     * The numbering jumps from 52 to 55 because positions 53 and 54 (2130969276 and 2130969279)
     * have no constants. INDEX_55 to INDEX_62 all depend on those two entries staying put.
     */
    public static final int ATTRS_0101000E_7F0402F5_INDEX_55 = 55;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_56 = 56;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_57 = 57;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_58 = 58;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_59 = 59;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_60 = 60;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_61 = 61;
    public static final int ATTRS_0101000E_7F0402F5_INDEX_62 = 62;

    /**
     * Three ids. 16842804 at position 0 is shared with two other arrays, and 2130968885 and
     * 2130968886 fill positions 1 and 2.
     */
    public static final int[] ATTRS_01010034_7F040136 = new int[]{
        16842804,
        2130968885,
        2130968886
    };
    public static final int ATTRS_01010034_7F040136_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F040136_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F040136_INDEX_2 = 2;

}
