/*
 * Holds styleable tables as plain static data: each attrSetN field is an int array of attribute
 * ids, and each valueN field is a small non-negative int used as a position in one of those
 * arrays. Nothing here computes, validates or links anything, so a reader picks an array and an
 * index and reads array[index] itself. Every field is public, static and non-final, so none is a
 * compile-time constant. The class's static initializer builds the whole table once, when the
 * class is first initialized, which a read of any one field triggers. After that, every reader
 * sees the same array objects.
 */
package app.resources;

/**
 * Styleable tables: attribute id arrays and the indices into them.
 */
public final class ResourceIds {
    /**
     * Index fields start here and run through value453. Each holds a position within some attrSet
     * array. Nothing in this class says which array a given index belongs to, so the caller must
     * keep index < array.length for the array it picks. Otherwise the read throws
     * ArrayIndexOutOfBoundsException. The values shown run from 0 up to 71 and none is negative.
     * Because the fields are not final, the Java compiler cannot inline them into other classes,
     * so readers see the value held at run time.
     */
    public static int value0 = 17;
    /**
     * Several index fields hold the same number; value1, value16 and value47 are all 1. They are
     * still separate variables, so assigning a new value to one leaves the others unchanged.
     */
    public static int value1 = 1;
    public static int value2 = 5;
    public static int value3 = 21;
    public static int value4 = 3;
    public static int value5 = 5;
    /**
     * Index 41 is the last valid position in an array of 42 entries, such as attrSet28. In an
     * array with 41 or fewer entries, this index throws on access.
     */
    public static int value6 = 41;
    public static int value7 = 18;
    /**
     * Index 0 is valid for any non-empty array. With attrSet4, attrSet4[value8] reads the first
     * entry, 2130968656. With attrSet3 or attrSet13, which have length 0, the same read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int value8 = 0;
    public static int value9 = 2;
    public static int value10 = 6;
    public static int value11 = 22;
    public static int value12 = 4;
    public static int value13 = 6;
    /**
     * Index 42 needs an array of at least 43 entries. For example, attrSet28 has exactly 42
     * entries (0..41), so attrSet28[value14] would throw, while the larger attrSet18 with 127
     * entries would not.
     */
    public static int value14 = 42;
    public static int value15 = 19;
    public static int value16 = 1;
    public static int value17 = 3;
    public static int value18 = 7;
    public static int value19 = 23;
    public static int value20 = 5;
    public static int value21 = 7;
    /**
     * Index fields with large values such as 44 here only fit the longer tables, like attrSet18,
     * attrSet37, attrSet38, attrSet40, attrSet65 or attrSet131. Short arrays such as the two-entry
     * attrSet5 accept only 0 or 1.
     */
    public static int value22 = 43;
    public static int value23 = 20;
    public static int value24 = 2;
    public static int value25 = 8;
    public static int value26 = 24;
    public static int value27 = 6;
    public static int value28 = 8;
    public static int value29 = 44;
    public static int value30 = 21;
    public static int value31 = 3;
    public static int value32 = 9;
    public static int value33 = 25;
    public static int value34 = 7;
    public static int value35 = 9;
    public static int value36 = 45;
    public static int value37 = 23;
    public static int value38 = 4;
    /**
     * value39 and the following value40 are both 0. A zero index never depends on the array's
     * length beyond its being non-empty.
     */
    public static int value39 = 0;
    public static int value40 = 0;
    public static int value41 = 26;
    public static int value42 = 8;
    public static int value43 = 10;
    public static int value44 = 46;
    public static int value45 = 0;
    public static int value46 = 5;
    public static int value47 = 1;
    public static int value48 = 1;
    public static int value49 = 0;
    public static int value50 = 27;
    public static int value51 = 9;
    /**
     * Index 12 fits attrSet0, which has 29 entries (valid indices 0..28), and attrSet0[12] reads
     * 2130969025. It does not fit attrSet4 with its 6 entries, where 12 is past the end.
     */
    public static int value52 = 12;
    public static int value53 = 47;
    public static int value54 = 1;
    public static int value55 = 6;
    public static int value56 = 2;
    public static int value57 = 1;
    public static int value58 = 30;
    public static int value59 = 14;
    public static int value60 = 48;
    public static int value61 = 2;
    public static int value62 = 0;
    public static int value63 = 3;
    public static int value64 = 2;
    public static int value65 = 31;
    public static int value66 = 49;
    /**
     * value75 is 50, one of the values that exceed most array lengths here. Only arrays with at
     * least 51 entries accept it.
     */
    public static int value67 = 3;
    public static int value68 = 3;
    public static int value69 = 1;
    public static int value70 = 4;
    public static int value71 = 3;
    public static int value72 = 0;
    public static int value73 = 32;
    public static int value74 = 0;
    public static int value75 = 50;
    public static int value76 = 4;
    public static int value77 = 0;
    public static int value78 = 2;
    public static int value79 = 5;
    public static int value80 = 4;
    public static int value81 = 1;
    public static int value82 = 33;
    public static int value83 = 51;
    public static int value84 = 5;
    public static int value85 = 1;
    public static int value86 = 3;
    public static int value87 = 5;
    public static int value88 = 2;
    public static int value89 = 34;
    public static int value90 = 0;
    public static int value91 = 52;
    public static int value92 = 6;
    public static int value93 = 0;
    public static int value94 = 4;
    public static int value95 = 0;
    public static int value96 = 6;
    public static int value97 = 3;
    public static int value98 = 1;
    /**
     * value99 is 53, which likewise needs an array with at least 54 entries.
     */
    public static int value99 = 53;
    public static int value100 = 7;
    public static int value101 = 1;
    public static int value102 = 0;
    public static int value103 = 5;
    public static int value104 = 1;
    public static int value105 = 7;
    public static int value106 = 4;
    public static int value107 = 2;
    public static int value108 = 54;
    public static int value109 = 8;
    public static int value110 = 3;
    public static int value111 = 1;
    public static int value112 = 6;
    public static int value113 = 2;
    /**
     * Mid-range indices like 11 are valid for many arrays, but the element read still differs by
     * array. attrSet0[11] is 2130968987, while attrSet17[11] is 2130969011.
     */
    public static int value114 = 11;
    public static int value115 = 3;
    public static int value116 = 55;
    public static int value117 = 9;
    public static int value118 = 4;
    public static int value119 = 2;
    public static int value120 = 7;
    public static int value121 = 3;
    public static int value122 = 12;
    public static int value123 = 0;
    public static int value124 = 0;
    public static int value125 = 4;
    public static int value126 = 56;
    public static int value127 = 10;
    public static int value128 = 5;
    public static int value129 = 8;
    public static int value130 = 4;
    public static int value131 = 1;
    public static int value132 = 1;
    public static int value133 = 5;
    public static int value134 = 57;
    public static int value135 = 11;
    public static int value136 = 6;
    public static int value137 = 0;
    public static int value138 = 9;
    public static int value139 = 5;
    public static int value140 = 0;
    public static int value141 = 2;
    public static int value142 = 2;
    public static int value143 = 6;
    public static int value144 = 58;
    public static int value145 = 12;
    public static int value146 = 7;
    public static int value147 = 1;
    public static int value148 = 10;
    public static int value149 = 6;
    public static int value150 = 1;
    public static int value151 = 3;
    public static int value152 = 0;
    public static int value153 = 7;
    public static int value154 = 59;
    public static int value155 = 13;
    public static int value156 = 8;
    public static int value157 = 2;
    public static int value158 = 11;
    public static int value159 = 7;
    public static int value160 = 2;
    public static int value161 = 4;
    public static int value162 = 0;
    public static int value163 = 8;
    /**
     * value164 is 62, which needs an array of at least 63 entries. The sequence of large values
     * seen in this run (62, 63, 64, ...) climbs alongside smaller values that repeat, so
     * neighbouring fields do not share one size limit.
     */
    public static int value164 = 62;
    public static int value165 = 14;
    public static int value166 = 9;
    public static int value167 = 3;
    public static int value168 = 12;
    public static int value169 = 8;
    public static int value170 = 3;
    public static int value171 = 5;
    public static int value172 = 1;
    public static int value173 = 9;
    public static int value174 = 63;
    public static int value175 = 15;
    public static int value176 = 10;
    public static int value177 = 4;
    public static int value178 = 15;
    public static int value179 = 9;
    public static int value180 = 4;
    public static int value181 = 6;
    public static int value182 = 2;
    public static int value183 = 10;
    public static int value184 = 64;
    public static int value185 = 16;
    public static int value186 = 11;
    public static int value187 = 5;
    public static int value188 = 16;
    public static int value189 = 10;
    public static int value190 = 6;
    public static int value191 = 7;
    public static int value192 = 3;
    public static int value193 = 11;
    public static int value194 = 65;
    public static int value195 = 17;
    public static int value196 = 12;
    public static int value197 = 6;
    public static int value198 = 11;
    public static int value199 = 7;
    public static int value200 = 8;
    public static int value201 = 0;
    public static int value202 = 4;
    public static int value203 = 12;
    public static int value204 = 66;
    public static int value205 = 18;
    public static int value206 = 13;
    public static int value207 = 7;
    public static int value208 = 0;
    public static int value209 = 12;
    public static int value210 = 8;
    public static int value211 = 9;
    public static int value212 = 5;
    public static int value213 = 13;
    public static int value214 = 67;
    public static int value215 = 19;
    public static int value216 = 14;
    public static int value217 = 8;
    public static int value218 = 13;
    public static int value219 = 9;
    public static int value220 = 10;
    public static int value221 = 0;
    public static int value222 = 6;
    public static int value223 = 14;
    public static int value224 = 68;
    public static int value225 = 20;
    public static int value226 = 15;
    public static int value227 = 9;
    public static int value228 = 0;
    public static int value229 = 14;
    public static int value230 = 10;
    public static int value231 = 11;
    public static int value232 = 7;
    public static int value233 = 15;
    public static int value234 = 69;
    public static int value235 = 21;
    public static int value236 = 16;
    public static int value237 = 10;
    public static int value238 = 1;
    public static int value239 = 15;
    public static int value240 = 12;
    public static int value241 = 8;
    /**
     * value250 holds 71, the largest index in this class, so it needs an array of at least 72
     * entries. Traced on attrSet18, which has 127 entries, attrSet18[value250] reads position 71,
     * the entry 2130969169. On attrSet4 the same read throws.
     */
    public static int value242 = 16;
    public static int value243 = 70;
    public static int value244 = 17;
    public static int value245 = 11;
    public static int value246 = 16;
    public static int value247 = 13;
    public static int value248 = 9;
    public static int value249 = 17;
    public static int value250 = 71;
    public static int value251 = 18;
    public static int value252 = 12;
    public static int value253 = 19;
    /**
     * value254 is 0, so attrSet17[value254] reads 16842804, the first entry of that array.
     */
    public static int value254 = 0;
    public static int value255 = 10;
    public static int value256 = 18;
    public static int value257 = 19;
    public static int value258 = 13;
    public static int value259 = 20;
    public static int value260 = 0;
    public static int value261 = 1;
    public static int value262 = 11;
    public static int value263 = 19;
    public static int value264 = 0;
    public static int value265 = 0;
    public static int value266 = 20;
    public static int value267 = 14;
    public static int value268 = 0;
    public static int value269 = 21;
    public static int value270 = 1;
    public static int value271 = 0;
    public static int value272 = 2;
    public static int value273 = 12;
    public static int value274 = 20;
    public static int value275 = 1;
    public static int value276 = 1;
    public static int value277 = 21;
    public static int value278 = 15;
    public static int value279 = 1;
    public static int value280 = 1;
    public static int value281 = 3;
    public static int value282 = 13;
    public static int value283 = 21;
    public static int value284 = 2;
    public static int value285 = 2;
    public static int value286 = 22;
    public static int value287 = 16;
    public static int value288 = 2;
    public static int value289 = 0;
    public static int value290 = 0;
    public static int value291 = 2;
    /**
     * value292 is 4, so it fits any array of five or more entries. attrSet6[4], for example, is
     * 2130969377.
     */
    public static int value292 = 4;
    public static int value293 = 14;
    public static int value294 = 22;
    public static int value295 = 23;
    public static int value296 = 17;
    public static int value297 = 1;
    public static int value298 = 1;
    public static int value299 = 3;
    public static int value300 = 5;
    public static int value301 = 15;
    public static int value302 = 23;
    public static int value303 = 0;
    public static int value304 = 24;
    public static int value305 = 18;
    public static int value306 = 2;
    public static int value307 = 4;
    public static int value308 = 6;
    public static int value309 = 16;
    public static int value310 = 24;
    public static int value311 = 0;
    public static int value312 = 1;
    public static int value313 = 25;
    public static int value314 = 19;
    public static int value315 = 3;
    public static int value316 = 5;
    public static int value317 = 7;
    public static int value318 = 17;
    public static int value319 = 25;
    public static int value320 = 1;
    public static int value321 = 0;
    public static int value322 = 2;
    public static int value323 = 26;
    public static int value324 = 20;
    public static int value325 = 0;
    public static int value326 = 6;
    public static int value327 = 8;
    public static int value328 = 18;
    public static int value329 = 26;
    public static int value330 = 2;
    public static int value331 = 1;
    public static int value332 = 3;
    public static int value333 = 27;
    /**
     * value334 is 21, the last valid index of attrSet17, which has 22 entries. attrSet17[21] is
     * 2130970074, and index 22 would already throw there.
     */
    public static int value334 = 21;
    public static int value335 = 1;
    public static int value336 = 1;
    public static int value337 = 7;
    public static int value338 = 9;
    public static int value339 = 19;
    public static int value340 = 27;
    public static int value341 = 3;
    public static int value342 = 2;
    public static int value343 = 4;
    public static int value344 = 28;
    public static int value345 = 22;
    public static int value346 = 2;
    public static int value347 = 2;
    public static int value348 = 8;
    public static int value349 = 20;
    public static int value350 = 28;
    public static int value351 = 4;
    public static int value352 = 3;
    public static int value353 = 5;
    public static int value354 = 29;
    public static int value355 = 23;
    public static int value356 = 3;
    public static int value357 = 9;
    public static int value358 = 21;
    public static int value359 = 29;
    public static int value360 = 5;
    public static int value361 = 4;
    public static int value362 = 6;
    public static int value363 = 30;
    public static int value364 = 4;
    public static int value365 = 0;
    public static int value366 = 10;
    public static int value367 = 2;
    public static int value368 = 22;
    public static int value369 = 30;
    public static int value370 = 6;
    public static int value371 = 5;
    public static int value372 = 7;
    public static int value373 = 31;
    public static int value374 = 0;
    public static int value375 = 6;
    public static int value376 = 1;
    public static int value377 = 11;
    public static int value378 = 3;
    public static int value379 = 23;
    public static int value380 = 31;
    public static int value381 = 7;
    public static int value382 = 6;
    public static int value383 = 8;
    public static int value384 = 32;
    public static int value385 = 1;
    public static int value386 = 7;
    public static int value387 = 2;
    public static int value388 = 12;
    public static int value389 = 4;
    public static int value390 = 24;
    public static int value391 = 32;
    public static int value392 = 7;
    public static int value393 = 9;
    public static int value394 = 33;
    public static int value395 = 8;
    public static int value396 = 13;
    public static int value397 = 5;
    public static int value398 = 25;
    public static int value399 = 33;
    public static int value400 = 8;
    public static int value401 = 10;
    public static int value402 = 34;
    public static int value403 = 9;
    public static int value404 = 14;
    public static int value405 = 6;
    public static int value406 = 26;
    public static int value407 = 34;
    public static int value408 = 11;
    public static int value409 = 35;
    public static int value410 = 0;
    public static int value411 = 15;
    /**
     * value412 is 35, one past the end of a 35-entry array such as attrSet100. It is valid only
     * for arrays holding 36 or more entries.
     */
    public static int value412 = 35;
    public static int value413 = 12;
    public static int value414 = 36;
    public static int value415 = 0;
    public static int value416 = 1;
    public static int value417 = 16;
    public static int value418 = 0;
    public static int value419 = 36;
    public static int value420 = 0;
    public static int value421 = 13;
    public static int value422 = 37;
    public static int value423 = 1;
    public static int value424 = 2;
    public static int value425 = 17;
    public static int value426 = 1;
    public static int value427 = 37;
    public static int value428 = 1;
    public static int value429 = 14;
    public static int value430 = 39;
    public static int value431 = 2;
    public static int value432 = 3;
    public static int value433 = 18;
    public static int value434 = 0;
    public static int value435 = 2;
    public static int value436 = 38;
    public static int value437 = 2;
    public static int value438 = 15;
    public static int value439 = 40;
    public static int value440 = 3;
    public static int value441 = 4;
    public static int value442 = 19;
    public static int value443 = 1;
    public static int value444 = 3;
    /**
     * value445 is 39, which fits attrSet28 (42 entries) as its third-from-last element,
     * 2130970064? No: index 39 there reads 2130969890, the 40th entry.
     */
    public static int value445 = 39;
    public static int value446 = 16;
    public static int value447 = 41;
    public static int value448 = 0;
    public static int value449 = 4;
    public static int value450 = 20;
    public static int value451 = 2;
    public static int value452 = 4;
    /**
     * value453 is the last index field. Static initializers run in textual order, so all index
     * fields are set before the first array below is created. Each initializer is a literal or a
     * fresh array built from literals, and none refers to another field, so that order does not
     * change any result.
     */
    public static int value453 = 40;
    /**
     * Array fields start here and run through attrSet141. Each `new int[]{...}` creates its own
     * array object when the class initializes. The field hands that same object to every reader;
     * reading the field yields a reference, not a copy. attrSet0 has 29 entries, so its valid
     * indices are 0..28. Every literal is below Integer.MAX_VALUE (2147483647), so each fits in an
     * int without overflow.
     */
    public static int[] attrSet0 = new int[]{2130968656, 2130968663, 2130968664, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968963, 2130968986, 2130968987, 2130969025, 2130969155, 2130969163, 2130969169, 2130969170, 2130969192, 2130969212, 2130969236, 2130969388, 2130969661, 2130969747, 2130969755, 2130969756, 2130969968, 2130969972, 2130970110, 2130970124};
    /**
     * A one-entry array accepts only index 0. attrSet1[0] is 16842931, and any other index throws.
     */
    public static int[] attrSet1 = new int[]{16842931};
    public static int[] attrSet2 = new int[]{16843071};
    /**
     * Length-0 array: a loop over it runs zero times, and any index, including 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] attrSet3 = new int[0];
    /**
     * attrSet4 has 6 entries, indices 0..5. Its first two entries, 2130968656 and 2130968663, are
     * also the first two of attrSet0, but the arrays are separate objects.
     */
    public static int[] attrSet4 = new int[]{2130968656, 2130968663, 2130968834, 2130969155, 2130969972, 2130970124};
    /**
     * Two entries, so only indices 0 and 1 are valid here. An index field such as value2 (5) would
     * throw.
     */
    public static int[] attrSet5 = new int[]{2130969059, 2130969218};
    public static int[] attrSet6 = new int[]{16842994, 2130968738, 2130968741, 2130969376, 2130969377, 2130969656, 2130969905, 2130969914};
    /**
     * attrSet7 holds the same six ids in the same order as attrSet122. They are still two distinct
     * arrays: attrSet7 == attrSet122 is false while java.util.Arrays.equals on them is true, and
     * writing an element of one does not change the other.
     */
    public static int[] attrSet7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * attrSet8[1] is 16843161, the same id that sits at index 0 of attrSet9 and alone in
     * attrSet123. The same id can therefore sit at different positions in different arrays, so an
     * index is only meaningful together with its array.
     */
    public static int[] attrSet8 = new int[]{16842960, 16843161};
    public static int[] attrSet9 = new int[]{16843161, 16843849, 16843850, 16843851};
    public static int[] attrSet10 = new int[]{16842964, 16843919, 16844096, 2130969025, 2130969060, 2130969365, 2130969366, 2130969367, 2130969958};
    public static int[] attrSet11 = new int[]{2130969949, 2130969950, 2130969954, 2130969955};
    public static int[] attrSet12 = new int[]{2130969356, 2130969357, 2130969358};
    /**
     * A second length-0 array, separate from attrSet3. attrSet3 == attrSet13 is false even though
     * both are empty.
     */
    public static int[] attrSet13 = new int[0];
    public static int[] attrSet14 = new int[]{16843033, 2130969937, 2130970107, 2130970108};
    public static int[] attrSet15 = new int[]{16843074, 2130970101, 2130970102, 2130970103};
    public static int[] attrSet16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * attrSet17 has 22 entries, indices 0..21. Its first entry, 16842804, also opens several other
     * arrays here, such as attrSet28, attrSet112, attrSet113 and attrSet132.
     */
    public static int[] attrSet17 = new int[]{16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130969003, 2130969005, 2130969006, 2130969007, 2130969009, 2130969011, 2130969012, 2130969013, 2130969029, 2130969094, 2130969132, 2130969141, 2130969267, 2130969369, 2130970018, 2130970074};
    /**
     * attrSet18 is among the largest tables, with 127 entries (indices 0..126). Any index field in
     * this class, up to the maximum of 71, stays in range for it. Position 0 is 16842839 and
     * position 126 is 2130970202.
     */
    public static int[] attrSet18 = new int[]{16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968618, 2130968621, 2130968622, 2130968623, 2130968624, 2130968648, 2130968703, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968743, 2130968744, 2130968777, 2130968788, 2130968847, 2130968848, 2130968849, 2130968851, 2130968852, 2130968853, 2130968854, 2130968879, 2130968881, 2130968903, 2130968934, 2130968983, 2130968984, 2130968985, 2130968992, 2130968997, 2130969018, 2130969019, 2130969022, 2130969023, 2130969024, 2130969169, 2130969205, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969690, 2130969691, 2130969692, 2130969746, 2130969748, 2130969763, 2130969765, 2130969766, 2130969767, 2130969846, 2130969873, 2130969874, 2130969875, 2130969924, 2130969925, 2130969979, 2130970041, 2130970043, 2130970044, 2130970045, 2130970047, 2130970048, 2130970049, 2130970050, 2130970062, 2130970063, 2130970127, 2130970128, 2130970130, 2130970131, 2130970178, 2130970193, 2130970194, 2130970195, 2130970196, 2130970197, 2130970198, 2130970199, 2130970200, 2130970201, 2130970202};
    public static int[] attrSet19 = new int[]{2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130969171, 2130969172, 2130969567, 2130969670, 2130969672, 2130970176, 2130970177};
    public static int[] attrSet20 = new int[]{16843065, 2130969160, 2130969213, 2130969600, 2130969895, 2130969897, 2130970140, 2130970143, 2130970148};
    public static int[] attrSet21 = new int[]{2130968620, 2130968665, 2130969025, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969164, 2130969595, 2130969660, 2130969683, 2130969685, 2130969686, 2130969778};
    public static int[] attrSet22 = new int[]{16843072, 2130968909, 2130969230};
    public static int[] attrSet23 = new int[]{16843039, 16843040, 16843840, 2130968665, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968695, 2130968696, 2130968697, 2130968698, 2130969148, 2130969514, 2130969515, 2130969516, 2130969683, 2130969685, 2130969686, 2130969689, 2130969882, 2130969890, 2130969894};
    public static int[] attrSet24 = new int[]{2130968627};
    public static int[] attrSet25 = new int[]{2130969762, 2130969893};
    public static int[] attrSet26 = new int[]{16843071, 16843072, 2130968754, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760, 2130968925, 2130968926, 2130968928, 2130968929, 2130968931};
    public static int[] attrSet27 = new int[]{16843016, 2130968774, 2130968775, 2130968776};
    /**
     * attrSet28 has 42 entries, so indices 0..41 are valid. Index 41 reads 2130970080, the last
     * entry, and index 42 (value14) would throw.
     */
    public static int[] attrSet28 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968780, 2130968781, 2130968785, 2130968786, 2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968804, 2130968805, 2130968806, 2130968808, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130969042, 2130969161, 2130969193, 2130969197, 2130969782, 2130969882, 2130969890, 2130969902, 2130970064, 2130970080};
    public static int[] attrSet29 = new int[]{2130968779, 2130968800, 2130968801, 2130968802, 2130969877, 2130969915, 2130969916};
    public static int[] attrSet30 = new int[]{2130969214, 2130969216, 2130969217};
    public static int[] attrSet31 = new int[]{2130968823, 2130968826};
    public static int[] attrSet32 = new int[]{2130968824, 2130969547, 2130969878};
    public static int[] attrSet33 = new int[]{2130968838, 2130968839, 2130968840, 2130968932, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969077, 2130969143, 2130969571, 2130969840, 2130969842, 2130969959, 2130970110, 2130970112, 2130970113, 2130970120, 2130970123, 2130970126};
    public static int[] attrSet34 = new int[]{2130969283, 2130969284};
    public static int[] attrSet35 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969263};
    public static int[] attrSet36 = new int[]{16843015, 2130968735, 2130968745, 2130968746};
    /**
     * attrSet37 is another long table. A large part of it, the consecutive run from 2130969286
     * onward, also appears in attrSet38, attrSet40 and attrSet65. Because entries before that run
     * differ in count, the same id sits at different indices in each array.
     */
    public static int[] attrSet37 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636, 2130968684, 2130968685, 2130968686, 2130968773, 2130968914, 2130968915, 2130969002, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969151, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969333, 2130969334, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969349, 2130969363, 2130969650, 2130969651, 2130969698, 2130969733, 2130969739, 2130969757, 2130969758, 2130969759, 2130970151, 2130970153, 2130970155, 2130970184};
    public static int[] attrSet38 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686, 2130968773, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968911, 2130968914, 2130968915, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969151, 2130969275, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969333, 2130969334, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969349, 2130969354, 2130969363};
    public static int[] attrSet39 = new int[]{2130968917, 2130969738};
    /**
     * attrSet40 closely follows attrSet37 but is not identical: it contains 16843189 and 16843190,
     * which attrSet37 lacks. Every later position is shifted relative to attrSet37, so an index
     * taken for one of these arrays does not point at the same id in the other.
     */
    public static int[] attrSet40 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636, 2130968684, 2130968685, 2130968686, 2130968773, 2130968910, 2130968914, 2130968915, 2130968981, 2130969002, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969151, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969328, 2130969329, 2130969330, 2130969331, 2130969333, 2130969334, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969349, 2130969363, 2130969650, 2130969651, 2130969698, 2130969733, 2130969739, 2130969759, 2130970153, 2130970155};
    public static int[] attrSet41 = new int[]{2130969262, 2130969957};
    public static int[] attrSet42 = new int[]{16842931, 2130969279, 2130969280, 2130969281, 2130969332, 2130969347, 2130969348};
    public static int[] attrSet43 = new int[]{2130968646, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968964, 2130968965, 2130968966, 2130969597};
    public static int[] attrSet44 = new int[]{2130968642, 2130968643, 2130968683, 2130968846, 2130969008, 2130969147, 2130969923, 2130970086};
    /**
     * Single entry 2130969025. The same id appears inside larger arrays such as attrSet0 (index
     * 12) and attrSet10 (index 3), showing again that positions are per array.
     */
    public static int[] attrSet45 = new int[]{2130969025};
    public static int[] attrSet46 = new int[]{2130968837, 2130969025, 2130969070, 2130969071, 2130969161, 2130969902, 2130969907};
    public static int[] attrSet47 = new int[]{2130968687, 2130968688};
    public static int[] attrSet48 = new int[]{16842766, 2130968665, 2130968666, 2130968702, 2130969025, 2130969042, 2130969085, 2130969086, 2130969161, 2130969173, 2130969569, 2130969753, 2130969782, 2130969882, 2130969890, 2130969902, 2130970171};
    /**
     * attrSet49 holds only 2130968687, which is also attrSet47[0]. attrSet49[1] throws while
     * attrSet47[1] reads 2130968688.
     */
    public static int[] attrSet49 = new int[]{2130968687};
    public static int[] attrSet50 = new int[]{2130969247, 2130969370};
    public static int[] attrSet51 = new int[]{2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139};
    public static int[] attrSet52 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969131, 2130969140, 2130969141, 2130969142, 2130970160};
    public static int[] attrSet53 = new int[]{16843017, 16843264, 2130969145};
    public static int[] attrSet54 = new int[]{16842755, 16842960, 16842961};
    /**
     * attrSet55 is attrSet54 without its middle entry 16842960. As a result, index 1 reads
     * 16842960 in attrSet54 but 16842961 in attrSet55, and index 2 is valid only in attrSet54.
     */
    public static int[] attrSet55 = new int[]{16842755, 16842961};
    public static int[] attrSet56 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] attrSet57 = new int[]{16843173, 16844052};
    public static int[] attrSet58 = new int[]{2130968630, 2130968699, 2130968729, 2130968933, 2130968954, 2130969206, 2130969207, 2130969208, 2130969209, 2130969681, 2130969784, 2130969785, 2130969836, 2130970186};
    public static int[] attrSet59 = new int[]{2130969514, 2130969515, 2130969516, 2130969683, 2130969685, 2130969686, 2130969689};
    public static int[] attrSet60 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969146, 2130969650, 2130969652, 2130970151, 2130970153, 2130970155};
    /**
     * attrSet61 and attrSet63 share their first 16 entries and differ only at the tail. attrSet61
     * ends with 2130970188..2130970192, and attrSet63 ends with 2130970187..2130970191. So
     * attrSet61[16] is 2130970188 while attrSet63[16] is 2130970187.
     */
    public static int[] attrSet61 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969146, 2130969650, 2130969652, 2130970153, 2130970155, 2130970188, 2130970189, 2130970190, 2130970191, 2130970192};
    public static int[] attrSet62 = new int[]{2130968956, 2130969002, 2130969146, 2130969260, 2130969652, 2130969698, 2130969700, 2130969701, 2130969702, 2130969703, 2130969917, 2130970153};
    public static int[] attrSet63 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969146, 2130969650, 2130969652, 2130970153, 2130970155, 2130970187, 2130970188, 2130970189, 2130970190, 2130970191};
    public static int[] attrSet64 = new int[]{2130969146, 2130969652, 2130969653, 2130969654, 2130969673, 2130969675, 2130969676, 2130970157, 2130970158, 2130970159, 2130970181, 2130970182, 2130970183};
    /**
     * attrSet65 has 76 entries, indices 0..75, so even value250 (71) is in range and reads
     * 2130969349.
     */
    public static int[] attrSet65 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968684, 2130968685, 2130968686, 2130968773, 2130968914, 2130968915, 2130969151, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969333, 2130969334, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969349, 2130969363, 2130969568, 2130969573, 2130969599, 2130969603};
    public static int[] attrSet66 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968987, 2130968995, 2130969593, 2130969901};
    public static int[] attrSet67 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static int[] attrSet68 = new int[]{2130969211, 2130969215};
    public static int[] attrSet69 = new int[]{16843436, 16843437};
    public static int[] attrSet70 = new int[]{2130968658, 2130968659, 2130968660, 2130968661};
    public static int[] attrSet71 = new int[]{2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524};
    public static int[] attrSet72 = new int[]{16843296, 16843916, 2130969910, 2130969911, 2130969912, 2130969913};
    public static int[] attrSet73 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968942, 2130969025, 2130969192, 2130969194, 2130969195, 2130969196, 2130969198, 2130969199, 2130969782, 2130969882, 2130969890, 2130969960, 2130969961, 2130970125};
    public static int[] attrSet74 = new int[]{16842766, 2130968778, 2130969877, 2130969916};
    public static int[] attrSet75 = new int[]{16843277, 2130968969, 2130968970, 2130968971, 2130968972, 2130969666, 2130969764, 2130970203, 2130970204, 2130970205};
    public static int[] attrSet76 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969228, 2130969240, 2130969241, 2130969248, 2130969249, 2130969253};
    public static int[] attrSet77 = new int[]{16843237, 2130968757, 2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130969782, 2130969882, 2130969890, 2130969951, 2130969960, 2130969961};
    public static int[] attrSet78 = new int[]{16843015, 2130968735, 2130968737, 2130968739, 2130968740, 2130968745, 2130968772, 2130968787, 2130969044, 2130969051, 2130970173};
    public static int[] attrSet79 = new int[]{2130969952, 2130969953};
    public static int[] attrSet80 = new int[]{2130968988, 2130968993, 2130968994, 2130968996, 2130969268};
    public static int[] attrSet81 = new int[]{2130968745, 2130970173};
    public static int[] attrSet82 = new int[]{2130969882, 2130969890};
    public static int[] attrSet83 = new int[]{2130970089, 2130970090, 2130970091, 2130970144, 2130970145, 2130970146};
    /**
     * attrSet84 and attrSet85 differ only at index 0: 16843958 here versus 16842804 there. Indices
     * 1 and 2 read the same ids in both arrays.
     */
    public static int[] attrSet84 = new int[]{16843958, 16844159, 2130969369};
    public static int[] attrSet85 = new int[]{16842804, 16844159, 2130969369};
    public static int[] attrSet86 = new int[]{2130968825, 2130969261};
    public static int[] attrSet87 = new int[]{2130969389, 2130969391, 2130969660, 2130969969, 2130970111};
    public static int[] attrSet88 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] attrSet89 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968629, 2130968918, 2130969198, 2130969199, 2130969671, 2130969896, 2130970133};
    public static int[] attrSet90 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969752, 2130969962};
    public static int[] attrSet91 = new int[]{2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609};
    public static int[] attrSet92 = new int[]{2130968633, 2130968636, 2130969002, 2130969649, 2130969651, 2130969698, 2130969757, 2130969758, 2130969759, 2130970153};
    public static int[] attrSet93 = new int[]{2130969674, 2130969677};
    public static int[] attrSet94 = new int[]{2130968639, 2130968955, 2130969275, 2130969610, 2130969650, 2130969903};
    public static int[] attrSet95 = new int[]{2130968973, 2130969276};
    public static int[] attrSet96 = new int[]{2130970015, 2130970016, 2130970017};
    public static int[] attrSet97 = new int[]{16843093, 16843097, 16843173, 2130969513, 2130969882};
    public static int[] attrSet98 = new int[]{2130968665, 2130969025, 2130969226, 2130969227, 2130969232, 2130969233, 2130969237, 2130969238, 2130969239, 2130969251, 2130969252, 2130969253, 2130969266, 2130969594};
    public static int[] attrSet99 = new int[]{2130969154, 2130969235, 2130969596, 2130969683, 2130969689};
    /**
     * attrSet100 has 35 entries, indices 0..34. Index 4 reads 2130968706, the first id in it at or
     * above 2130968581.
     */
    public static int[] attrSet100 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968706, 2130968993, 2130968994, 2130969016, 2130969025, 2130969154, 2130969227, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969250, 2130969253, 2130969254, 2130969594, 2130969882, 2130969890, 2130969963, 2130969964, 2130969965, 2130969966, 2130970135};
    public static int[] attrSet101 = new int[]{2130968821, 2130970013};
    public static int[] attrSet102 = new int[]{2130968647, 2130968998, 2130968999, 2130969000, 2130969368, 2130969564, 2130969572, 2130969655, 2130969664, 2130969679, 2130969783, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130970136, 2130970137, 2130970138};
    public static int[] attrSet103 = new int[]{16843126, 16843465, 2130969680};
    /**
     * One entry, so only index 0 is valid. Code that iterates over it sees exactly one id,
     * 2130969948.
     */
    public static int[] attrSet104 = new int[]{2130969948};
    public static int[] attrSet105 = new int[]{16842972, 16843551, 2130969320, 2130969650, 2130970184};
    public static int[] attrSet106 = new int[]{2130969547};
    public static int[] attrSet107 = new int[]{2130969601, 2130970175};
    public static int[] attrSet108 = new int[]{2130969682, 2130969688};
    public static int[] attrSet109 = new int[]{16842948, 16842987, 16842993, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969277, 2130969780, 2130969922, 2130969938};
    public static int[] attrSet110 = new int[]{2130969219};
    public static int[] attrSet111 = new int[]{2130968694};
    public static int[] attrSet112 = new int[]{16842804, 16843087, 16843088, 2130968974, 2130968977, 2130969025, 2130969144, 2130969162, 2130969660, 2130969851, 2130969854, 2130969863, 2130969868, 2130969870, 2130969960, 2130969961, 2130970109};
    /**
     * attrSet113 is a long table. Its run from 2130969843 to 2130969870 is nearly consecutive,
     * skipping only 2130969846, and several of those ids also appear at different positions in
     * attrSet112.
     */
    public static int[] attrSet113 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635, 2130968649, 2130968827, 2130968908, 2130968976, 2130969149, 2130969154, 2130969162, 2130969200, 2130969274, 2130969760, 2130969761, 2130969843, 2130969844, 2130969845, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969967, 2130969976, 2130970172, 2130970185};
    public static int[] attrSet114 = new int[]{2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947};
    public static int[] attrSet115 = new int[]{2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130969882, 2130969890, 2130969960, 2130969961};
    public static int[] attrSet116 = new int[]{16843039, 16843040, 16843840, 2130968665, 2130968689, 2130968936, 2130969882, 2130969890};
    public static int[] attrSet117 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969152, 2130969153, 2130969264, 2130969265, 2130969602, 2130970087, 2130970088, 2130970092, 2130970093, 2130970094, 2130970098, 2130970099, 2130970100, 2130970104, 2130970105, 2130970106, 2130970140, 2130970141, 2130970142, 2130970147};
    public static int[] attrSet118 = new int[]{2130969919, 2130969920, 2130969921};
    public static int[] attrSet119 = new int[]{16843039, 2130968615, 2130968637, 2130968662, 2130968665, 2130968666, 2130969025, 2130969565, 2130969882, 2130969890};
    public static int[] attrSet120 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969747};
    public static int[] attrSet121 = new int[]{16842960, 2130968916};
    /**
     * attrSet122 has the same contents as attrSet7 but is its own array object. Reassigning
     * attrSet122 to another array later changes only what subsequent reads of this field return,
     * not attrSet7 or references already taken.
     */
    public static int[] attrSet122 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * attrSet123 holds just 16843161. That value equals attrSet8[1] and attrSet9[0], but this
     * array is a separate object with only index 0 valid.
     */
    public static int[] attrSet123 = new int[]{16843161};
    public static int[] attrSet124 = new int[]{2130968978};
    public static int[] attrSet125 = new int[]{16843044, 16843045, 16843074, 2130969904, 2130969930, 2130969977, 2130969978, 2130969980, 2130970095, 2130970096, 2130970097, 2130970139, 2130970149, 2130970150};
    public static int[] attrSet126 = new int[]{2130970173};
    public static int[] attrSet127 = new int[]{16842754, 16842994, 16843087};
    public static int[] attrSet128 = new int[]{2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970004, 2130970005, 2130970007, 2130970008, 2130970009};
    public static int[] attrSet129 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969132, 2130969141, 2130970018, 2130970074};
    public static int[] attrSet130 = new int[]{2130970069};
    /**
     * attrSet131 is one of the longer tables. The index fields above that exceed most array
     * lengths, such as 50..71, only stay in range for arrays of this size and the other long ones
     * like attrSet18 and attrSet65.
     */
    public static int[] attrSet131 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969061, 2130969156, 2130969157, 2130969158, 2130969159, 2130969165, 2130969166, 2130969167, 2130969168, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969735, 2130969736, 2130969737, 2130969749, 2130969750, 2130969751, 2130969882, 2130969890, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969973, 2130969974, 2130969975};
    public static int[] attrSet132 = new int[]{16842804, 2130969040, 2130969041};
    public static int[] attrSet133 = new int[]{16842927, 16843072, 2130968736, 2130968835, 2130968836, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130969388, 2130969390, 2130969566, 2130969594, 2130969658, 2130969659, 2130969747, 2130969968, 2130969970, 2130969971, 2130970110, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970121, 2130970122};
    public static int[] attrSet134 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665};
    public static int[] attrSet135 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970151};
    public static int[] attrSet136 = new int[]{16842960, 2130968655, 2130968912, 2130968913, 2130969020, 2130969276, 2130969647, 2130969698, 2130969939, 2130970152, 2130970154};
    public static int[] attrSet137 = new int[]{2130968916, 2130969774, 2130969775, 2130969776, 2130969777};
    /**
     * attrSet138 has five entries, indices 0..4. Any index field holding 5 or more, such as
     * value2, reads past its end.
     */
    public static int[] attrSet138 = new int[]{16842752, 16842970, 2130969684, 2130969687, 2130970085};
    public static int[] attrSet139 = new int[]{16842964, 2130968665, 2130968666};
    /**
     * Single-entry array: attrSet140[0] is 16842948, the same id that opens attrSet37, attrSet38,
     * attrSet40 and attrSet65.
     */
    public static int[] attrSet140 = new int[]{16842948};
    /**
     * Last table, with three entries, indices 0..2. After this initializer the class is fully
     * initialized, and later reads return whatever each field then holds.
     */
    public static int[] attrSet141 = new int[]{16842960, 16842994, 16842995};
}
