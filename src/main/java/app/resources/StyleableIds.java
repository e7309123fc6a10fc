/*
 * Holds two kinds of public constants, int indexes and int arrays of attribute ids, and no methods
 * that act on them. A caller picks one id by reading array[index] with an array and an index.
 * Nothing here records which index goes with which array, so that pairing exists only in the
 * calling code. Index values run from 0 to 71 and array lengths from 0 to 127, so an index works
 * only with an array longer than its value. Many ids appear in several arrays, often at different
 * positions, so an index that is right for one array can pick the wrong id in another.
 */
package app.resources;

// Styleable attribute id arrays and the indices of single attributes within them.
public final class StyleableIds {
  /**
   * Each INDEX constant is a static final int set by a constant expression, so it is a
   * compile-time constant that javac copies into every class that reads it. If you change a value
   * here, classes that were already compiled keep the old number until they are recompiled as
   * well.
   */
  public static final int INDEX_1=12;
  /**
   * An index of 35 needs an array of at least 36 elements. ATTRS_19, ATTRS_29, ATTRS_38, ATTRS_39,
   * ATTRS_41, ATTRS_66 and ATTRS_132 are that long. ATTRS_101 has exactly 35 elements and ends at
   * index 34, so reading it with this value throws ArrayIndexOutOfBoundsException.
   */
  public static final int INDEX_2=35;
  public static final int INDEX_3=10;
  public static final int INDEX_4=6;
  public static final int INDEX_5=1;
  /**
   * Index 0 reads the first element and is in range for every array here except the two empty
   * ones, ATTRS_4 and ATTRS_14.
   */
  public static final int INDEX_6=0;
  public static final int INDEX_7=16;
  public static final int INDEX_8=19;
  public static final int INDEX_9=27;
  public static final int INDEX_10=3;
  /**
   * A value of 13 is in range only for arrays of 14 or more elements. It is the last slot of
   * ATTRS_59, which has exactly 14, and one past the end of ATTRS_27, which has 13.
   */
  public static final int INDEX_11=13;
  public static final int INDEX_12=36;
  public static final int INDEX_13=11;
  public static final int INDEX_14=7;
  public static final int INDEX_15=2;
  public static final int INDEX_16=17;
  public static final int INDEX_17=20;
  public static final int INDEX_18=28;
  public static final int INDEX_19=4;
  public static final int INDEX_20=14;
  public static final int INDEX_21=37;
  /**
   * This holds the same value as INDEX_1. Equal index values are normal because each one is read
   * against its own array, so you cannot merge two constants just because their numbers match.
   */
  public static final int INDEX_22=12;
  public static final int INDEX_23=8;
  public static final int INDEX_24=3;
  public static final int INDEX_25=18;
  public static final int INDEX_26=21;
  public static final int INDEX_27=29;
  public static final int INDEX_28=5;
  public static final int INDEX_29=15;
  public static final int INDEX_30=39;
  public static final int INDEX_31=15;
  public static final int INDEX_32=9;
  public static final int INDEX_33=4;
  public static final int INDEX_34=19;
  public static final int INDEX_35=22;
  public static final int INDEX_36=30;
  public static final int INDEX_37=6;
  public static final int INDEX_38=16;
  /**
   * Index 40 needs at least 41 elements. In ATTRS_29, which has 42, it picks the second-to-last
   * id, and index 41 would be the final one.
   */
  public static final int INDEX_39=40;
  public static final int INDEX_40=16;
  public static final int INDEX_41=10;
  public static final int INDEX_42=6;
  public static final int INDEX_43=20;
  public static final int INDEX_44=23;
  public static final int INDEX_45=31;
  public static final int INDEX_46=7;
  public static final int INDEX_47=17;
  public static final int INDEX_48=41;
  public static final int INDEX_49=11;
  public static final int INDEX_50=7;
  public static final int INDEX_51=21;
  public static final int INDEX_52=24;
  public static final int INDEX_53=32;
  /**
   * Zero appears in many of these constants. Each of them reads the first element of whatever
   * array it is used with, so the number alone does not show which array that is.
   */
  public static final int INDEX_54=0;
  public static final int INDEX_55=18;
  public static final int INDEX_56=0;
  public static final int INDEX_57=12;
  public static final int INDEX_58=8;
  public static final int INDEX_59=0;
  public static final int INDEX_60=22;
  public static final int INDEX_61=25;
  public static final int INDEX_62=33;
  public static final int INDEX_63=1;
  public static final int INDEX_64=19;
  public static final int INDEX_65=13;
  public static final int INDEX_66=9;
  public static final int INDEX_67=23;
  public static final int INDEX_68=26;
  public static final int INDEX_69=34;
  public static final int INDEX_70=2;
  public static final int INDEX_71=20;
  public static final int INDEX_72=0;
  public static final int INDEX_73=14;
  public static final int INDEX_74=10;
  public static final int INDEX_75=24;
  /**
   * Like INDEX_2, the value 35 is too large for ATTRS_101 and for any shorter array. It fits only
   * the seven arrays of 36 or more elements.
   */
  public static final int INDEX_76=35;
  public static final int INDEX_77=3;
  public static final int INDEX_78=21;
  public static final int INDEX_79=1;
  public static final int INDEX_80=15;
  public static final int INDEX_81=0;
  public static final int INDEX_82=36;
  public static final int INDEX_83=4;
  public static final int INDEX_84=23;
  public static final int INDEX_85=2;
  public static final int INDEX_86=16;
  public static final int INDEX_87=0;
  public static final int INDEX_88=1;
  public static final int INDEX_89=37;
  public static final int INDEX_90=5;
  public static final int INDEX_91=0;
  public static final int INDEX_92=19;
  public static final int INDEX_93=1;
  public static final int INDEX_94=0;
  public static final int INDEX_95=2;
  /**
   * Index 38 is in range for ATTRS_29. There it picks 2130969717, the second id of the pair that
   * ATTRS_83 holds on its own.
   */
  public static final int INDEX_96=38;
  public static final int INDEX_97=6;
  public static final int INDEX_98=0;
  public static final int INDEX_99=1;
  public static final int INDEX_100=20;
  public static final int INDEX_101=0;
  public static final int INDEX_102=2;
  public static final int INDEX_103=1;
  public static final int INDEX_104=3;
  public static final int INDEX_105=39;
  public static final int INDEX_106=7;
  public static final int INDEX_107=1;
  public static final int INDEX_108=2;
  public static final int INDEX_109=21;
  public static final int INDEX_110=1;
  public static final int INDEX_111=3;
  public static final int INDEX_112=2;
  public static final int INDEX_113=4;
  public static final int INDEX_114=40;
  public static final int INDEX_115=8;
  public static final int INDEX_116=3;
  public static final int INDEX_117=4;
  public static final int INDEX_118=3;
  public static final int INDEX_119=5;
  public static final int INDEX_120=41;
  public static final int INDEX_121=9;
  public static final int INDEX_122=0;
  public static final int INDEX_123=0;
  public static final int INDEX_124=0;
  public static final int INDEX_125=5;
  public static final int INDEX_126=4;
  public static final int INDEX_127=6;
  /**
   * Index 42 is one past the end of ATTRS_29, whose last index is 41. Only the six longest arrays
   * reach this far: ATTRS_19, ATTRS_38, ATTRS_39, ATTRS_41, ATTRS_66 and ATTRS_132.
   */
  public static final int INDEX_128=42;
  public static final int INDEX_129=10;
  public static final int INDEX_130=1;
  public static final int INDEX_131=1;
  public static final int INDEX_132=1;
  public static final int INDEX_133=6;
  public static final int INDEX_134=5;
  public static final int INDEX_135=7;
  public static final int INDEX_136=43;
  public static final int INDEX_137=11;
  public static final int INDEX_138=0;
  public static final int INDEX_139=2;
  public static final int INDEX_140=2;
  public static final int INDEX_141=7;
  public static final int INDEX_142=6;
  public static final int INDEX_143=8;
  public static final int INDEX_144=44;
  public static final int INDEX_145=12;
  public static final int INDEX_146=1;
  public static final int INDEX_147=3;
  public static final int INDEX_148=8;
  public static final int INDEX_149=7;
  public static final int INDEX_150=9;
  public static final int INDEX_151=45;
  public static final int INDEX_152=13;
  public static final int INDEX_153=2;
  public static final int INDEX_154=0;
  public static final int INDEX_155=9;
  public static final int INDEX_156=8;
  public static final int INDEX_157=10;
  public static final int INDEX_158=46;
  public static final int INDEX_159=14;
  public static final int INDEX_160=3;
  public static final int INDEX_161=1;
  public static final int INDEX_162=1;
  public static final int INDEX_163=9;
  public static final int INDEX_164=12;
  public static final int INDEX_165=47;
  public static final int INDEX_166=15;
  public static final int INDEX_167=4;
  public static final int INDEX_168=2;
  public static final int INDEX_169=2;
  public static final int INDEX_170=0;
  /**
   * Index 14 in ATTRS_24 falls at the start of the run of seven ids that make up all of ATTRS_60.
   * The same id is at index 0 there, because the run sits 14 places further in within ATTRS_24.
   */
  public static final int INDEX_171=14;
  public static final int INDEX_172=48;
  public static final int INDEX_173=16;
  public static final int INDEX_174=5;
  public static final int INDEX_175=3;
  public static final int INDEX_176=1;
  public static final int INDEX_177=49;
  public static final int INDEX_178=17;
  public static final int INDEX_179=6;
  public static final int INDEX_180=4;
  public static final int INDEX_181=0;
  public static final int INDEX_182=2;
  public static final int INDEX_183=0;
  /**
   * A value of 50 fits the same six long arrays as any index above 41. Reading ATTRS_29 or any
   * shorter array with it throws.
   */
  public static final int INDEX_184=50;
  public static final int INDEX_185=18;
  public static final int INDEX_186=7;
  public static final int INDEX_187=6;
  public static final int INDEX_188=1;
  public static final int INDEX_189=3;
  public static final int INDEX_190=51;
  public static final int INDEX_191=19;
  public static final int INDEX_192=8;
  public static final int INDEX_193=7;
  public static final int INDEX_194=2;
  public static final int INDEX_195=4;
  public static final int INDEX_196=0;
  public static final int INDEX_197=52;
  public static final int INDEX_198=20;
  public static final int INDEX_199=9;
  public static final int INDEX_200=8;
  public static final int INDEX_201=5;
  public static final int INDEX_202=1;
  public static final int INDEX_203=53;
  public static final int INDEX_204=21;
  public static final int INDEX_205=10;
  public static final int INDEX_206=9;
  public static final int INDEX_207=6;
  public static final int INDEX_208=2;
  public static final int INDEX_209=54;
  public static final int INDEX_210=11;
  public static final int INDEX_211=0;
  public static final int INDEX_212=9;
  public static final int INDEX_213=3;
  public static final int INDEX_214=55;
  public static final int INDEX_215=1;
  public static final int INDEX_216=12;
  public static final int INDEX_217=0;
  public static final int INDEX_218=0;
  public static final int INDEX_219=1;
  public static final int INDEX_220=10;
  public static final int INDEX_221=0;
  public static final int INDEX_222=4;
  /**
   * Index 56 is in range for ATTRS_66, which has 76 elements, and for ATTRS_132, which has 72.
   * Both have enough room, but their ids differ, so the wrong pairing returns a valid but
   * unrelated id instead of failing.
   */
  public static final int INDEX_223=56;
  public static final int INDEX_224=2;
  public static final int INDEX_225=13;
  public static final int INDEX_226=1;
  public static final int INDEX_227=1;
  public static final int INDEX_228=2;
  public static final int INDEX_229=1;
  public static final int INDEX_230=5;
  public static final int INDEX_231=57;
  public static final int INDEX_232=3;
  public static final int INDEX_233=14;
  public static final int INDEX_234=2;
  public static final int INDEX_235=3;
  public static final int INDEX_236=2;
  public static final int INDEX_237=2;
  public static final int INDEX_238=6;
  public static final int INDEX_239=58;
  public static final int INDEX_240=4;
  public static final int INDEX_241=15;
  public static final int INDEX_242=0;
  public static final int INDEX_243=3;
  public static final int INDEX_244=4;
  public static final int INDEX_245=3;
  public static final int INDEX_246=7;
  public static final int INDEX_247=59;
  public static final int INDEX_248=5;
  public static final int INDEX_249=16;
  public static final int INDEX_250=2;
  public static final int INDEX_251=0;
  public static final int INDEX_252=4;
  public static final int INDEX_253=4;
  public static final int INDEX_254=0;
  public static final int INDEX_255=8;
  /**
   * For index 62 the margin matters: ATTRS_132 has 72 elements, so 62 is in range with ten slots
   * to spare. An array of 62 elements or fewer would throw.
   */
  public static final int INDEX_256=62;
  public static final int INDEX_257=6;
  public static final int INDEX_258=17;
  public static final int INDEX_259=3;
  public static final int INDEX_260=1;
  public static final int INDEX_261=5;
  public static final int INDEX_262=5;
  public static final int INDEX_263=1;
  public static final int INDEX_264=9;
  public static final int INDEX_265=63;
  public static final int INDEX_266=7;
  public static final int INDEX_267=18;
  public static final int INDEX_268=4;
  public static final int INDEX_269=2;
  public static final int INDEX_270=6;
  public static final int INDEX_271=6;
  public static final int INDEX_272=2;
  public static final int INDEX_273=10;
  public static final int INDEX_274=64;
  public static final int INDEX_275=8;
  public static final int INDEX_276=19;
  public static final int INDEX_277=5;
  public static final int INDEX_278=3;
  public static final int INDEX_279=7;
  public static final int INDEX_280=3;
  public static final int INDEX_281=11;
  public static final int INDEX_282=65;
  public static final int INDEX_283=0;
  public static final int INDEX_284=20;
  public static final int INDEX_285=6;
  public static final int INDEX_286=8;
  public static final int INDEX_287=0;
  public static final int INDEX_288=4;
  public static final int INDEX_289=12;
  /**
   * Index 66 still fits all six arrays of 72 or more elements. The shortest of them, ATTRS_132,
   * ends at index 71.
   */
  public static final int INDEX_290=66;
  public static final int INDEX_291=1;
  public static final int INDEX_292=21;
  public static final int INDEX_293=9;
  public static final int INDEX_294=2;
  public static final int INDEX_295=5;
  public static final int INDEX_296=13;
  public static final int INDEX_297=67;
  public static final int INDEX_298=2;
  public static final int INDEX_299=22;
  public static final int INDEX_300=0;
  public static final int INDEX_301=0;
  public static final int INDEX_302=3;
  public static final int INDEX_303=6;
  public static final int INDEX_304=14;
  public static final int INDEX_305=68;
  public static final int INDEX_306=3;
  public static final int INDEX_307=0;
  public static final int INDEX_308=23;
  public static final int INDEX_309=1;
  public static final int INDEX_310=1;
  public static final int INDEX_311=0;
  public static final int INDEX_312=4;
  public static final int INDEX_313=7;
  public static final int INDEX_314=15;
  /**
   * At 69 an index is within three slots of the end of ATTRS_132, whose last index is 71. The
   * other long arrays have more room.
   */
  public static final int INDEX_315=69;
  public static final int INDEX_316=4;
  public static final int INDEX_317=1;
  public static final int INDEX_318=24;
  public static final int INDEX_319=2;
  public static final int INDEX_320=1;
  public static final int INDEX_321=5;
  public static final int INDEX_322=8;
  public static final int INDEX_323=16;
  public static final int INDEX_324=70;
  public static final int INDEX_325=5;
  public static final int INDEX_326=2;
  public static final int INDEX_327=25;
  public static final int INDEX_328=0;
  public static final int INDEX_329=3;
  public static final int INDEX_330=2;
  public static final int INDEX_331=6;
  public static final int INDEX_332=9;
  public static final int INDEX_333=17;
  /**
   * 71 is the largest index value in the class. It needs 72 elements, so it is the last slot of
   * ATTRS_132, which has exactly 72, and in range for ATTRS_19, ATTRS_38, ATTRS_39, ATTRS_41 and
   * ATTRS_66.
   */
  public static final int INDEX_334=71;
  public static final int INDEX_335=6;
  public static final int INDEX_336=3;
  public static final int INDEX_337=26;
  public static final int INDEX_338=1;
  public static final int INDEX_339=4;
  public static final int INDEX_340=3;
  public static final int INDEX_341=7;
  public static final int INDEX_342=10;
  public static final int INDEX_343=18;
  public static final int INDEX_344=7;
  public static final int INDEX_345=4;
  /**
   * After the peak at 71, values fall back into the twenties. 27 fits ATTRS_114 and ATTRS_129 only
   * as their last slot, since each has exactly 28 elements.
   */
  public static final int INDEX_346=27;
  public static final int INDEX_347=2;
  public static final int INDEX_348=5;
  public static final int INDEX_349=4;
  public static final int INDEX_350=8;
  public static final int INDEX_351=11;
  public static final int INDEX_352=19;
  public static final int INDEX_353=0;
  public static final int INDEX_354=8;
  public static final int INDEX_355=5;
  public static final int INDEX_356=28;
  public static final int INDEX_357=3;
  public static final int INDEX_358=5;
  public static final int INDEX_359=9;
  public static final int INDEX_360=12;
  public static final int INDEX_361=20;
  public static final int INDEX_362=1;
  public static final int INDEX_363=6;
  public static final int INDEX_364=29;
  public static final int INDEX_365=4;
  public static final int INDEX_366=0;
  public static final int INDEX_367=6;
  public static final int INDEX_368=10;
  public static final int INDEX_369=13;
  public static final int INDEX_370=21;
  public static final int INDEX_371=2;
  public static final int INDEX_372=7;
  public static final int INDEX_373=30;
  public static final int INDEX_374=5;
  public static final int INDEX_375=1;
  public static final int INDEX_376=7;
  public static final int INDEX_377=11;
  public static final int INDEX_378=14;
  public static final int INDEX_379=22;
  /**
   * A value of 0 here, like every zero index, reads the first element. Its use is undefined only
   * for the empty arrays ATTRS_4 and ATTRS_14.
   */
  public static final int INDEX_380=0;
  public static final int INDEX_381=8;
  public static final int INDEX_382=31;
  public static final int INDEX_383=6;
  public static final int INDEX_384=2;
  public static final int INDEX_385=11;
  public static final int INDEX_386=12;
  public static final int INDEX_387=15;
  public static final int INDEX_388=23;
  public static final int INDEX_389=1;
  public static final int INDEX_390=9;
  public static final int INDEX_391=32;
  public static final int INDEX_392=7;
  public static final int INDEX_393=3;
  public static final int INDEX_394=12;
  public static final int INDEX_395=13;
  public static final int INDEX_396=16;
  public static final int INDEX_397=24;
  public static final int INDEX_398=0;
  public static final int INDEX_399=2;
  public static final int INDEX_400=10;
  public static final int INDEX_401=33;
  public static final int INDEX_402=8;
  public static final int INDEX_403=4;
  public static final int INDEX_404=14;
  public static final int INDEX_405=17;
  public static final int INDEX_406=25;
  public static final int INDEX_407=1;
  public static final int INDEX_408=11;
  public static final int INDEX_409=34;
  public static final int INDEX_410=9;
  public static final int INDEX_411=5;
  public static final int INDEX_412=0;
  public static final int INDEX_413=15;
  public static final int INDEX_414=18;
  public static final int INDEX_415=26;
  /**
   * The last index constant, 2, needs arrays of three or more elements. ATTRS_6, ATTRS_9 and other
   * two-element arrays end at index 1, so this value would overrun them.
   */
  public static final int INDEX_416=2;
  /**
   * Holds 29 ids in ascending order, so valid indexes are 0 to 28. ATTRS_5 repeats five of these
   * ids at other positions: 2130969972 is at index 28 here but at index 5 there, and 2130969041 at
   * index 12 here is also the only element of ATTRS_46.
   */
  public static final int[] ATTRS_1={
    2130968666,2130968673,2130968674,2130968921,
    2130968922,2130968923,2130968924,2130968925,
    2130968926,2130968967,2130968999,2130969000,
    2130969041,2130969177,2130969185,2130969194,
    2130969195,2130969199,2130969220,2130969245,
    2130969383,2130969534,2130969606,2130969626,
    2130969627,2130969810,2130969814,2130969958,
    2130969972
  };
  /**
   * A one-element array, so only index 0 is valid. The same id is the first element of ATTRS_43,
   * ATTRS_68 and ATTRS_101.
   */
  public static final int[] ATTRS_2={
    16842931
  };
  /**
   * Only index 0 is valid. The same id is the first element of ATTRS_27 and sits at index 11 in
   * ATTRS_38.
   */
  public static final int[] ATTRS_3={
    16843071
  };
  /**
   * An empty array, so every index, 0 included, throws ArrayIndexOutOfBoundsException and only its
   * length of 0 can be read. ATTRS_14 is a separate empty array: the two are distinct objects, so
   * == between them is false although Arrays.equals reports them equal.
   */
  public static final int[] ATTRS_4=new int[]{
  };
  public static final int[] ATTRS_5={
    2130968666,2130968673,2130968836,2130969177,
    2130969814,2130969972
  };
  /**
   * Two ids, so valid indexes are 0 and 1.
   */
  public static final int[] ATTRS_6={
    2130969075,2130969227
  };
  /**
   * Eight ids, the first below the others in value, so valid indexes run from 0 to 7.
   */
  public static final int[] ATTRS_7={
    16842994,2130968749,2130968752,2130969372,
    2130969373,2130969529,2130969735,2130969754
  };
  /**
   * Six ids that ATTRS_123 repeats in exactly the same order. Any index fits both arrays the same
   * way, but they are separate objects that can only be compared with Arrays.equals, not ==.
   */
  public static final int[] ATTRS_8={
    16843036,16843156,16843157,16843158,
    16843532,16843533
  };
  /**
   * Two ids. The second, 16843161, is the only element of ATTRS_124 and the first element of
   * ATTRS_10, so it is at index 1 here but index 0 in those arrays.
   */
  public static final int[] ATTRS_9={
    16842960,16843161
  };
  public static final int[] ATTRS_10={
    16843161,16843849,16843850,16843851
  };
  /**
   * Nine ids, valid indexes 0 to 8. The id 2130969041 is at index 3 here but at index 12 in
   * ATTRS_1.
   */
  public static final int[] ATTRS_11={
    16842964,16843919,16844096,2130969041,
    2130969076,2130969359,2130969360,2130969361,
    2130969800
  };
  /**
   * Four ids, valid indexes 0 to 3.
   */
  public static final int[] ATTRS_12={
    2130969791,2130969792,2130969796,2130969797
  };
  public static final int[] ATTRS_13={
    2130969355,2130969356,2130969357
  };
  /**
   * An empty array like ATTRS_4, so any index into it throws.
   */
  public static final int[] ATTRS_14=new int[]{
  };
  public static final int[] ATTRS_15={
    16843033,2130969779,2130969955,2130969956
  };
  public static final int[] ATTRS_16={
    16843074,2130969947,2130969948,2130969949
  };
  /**
   * Seven ids, all from the lower range of values. The first element, 16842804, also leads
   * ATTRS_18, ATTRS_114 and ATTRS_86.
   */
  public static final int[] ATTRS_17={
    16842804,16843117,16843118,16843119,
    16843120,16843666,16843667
  };
  /**
   * Holds 22 ids, valid indexes 0 to 21. ATTRS_130 also holds its last two, 2130969866 and
   * 2130969921, and in both arrays they are the final two elements.
   */
  public static final int[] ATTRS_18={
    16842804,2130968658,2130968659,2130968660,
    2130968661,2130968662,2130969020,2130969021,
    2130969022,2130969023,2130969025,2130969026,
    2130969027,2130969028,2130969045,2130969110,
    2130969146,2130969155,2130969283,2130969363,
    2130969866,2130969921
  };
  /**
   * The longest array, with 127 ids, so its last valid index is 126. Every index constant in the
   * class, up to the maximum of 71, falls inside it.
   */
  public static final int[] ATTRS_19={
    16842839,16842926,2130968579,2130968580,
    2130968581,2130968582,2130968583,2130968584,
    2130968585,2130968586,2130968587,2130968588,
    2130968589,2130968590,2130968591,2130968593,
    2130968594,2130968595,2130968596,2130968597,
    2130968598,2130968599,2130968600,2130968601,
    2130968602,2130968603,2130968604,2130968605,
    2130968606,2130968607,2130968608,2130968609,
    2130968610,2130968611,2130968616,2130968625,
    2130968626,2130968627,2130968628,2130968656,
    2130968716,2130968741,2130968742,2130968743,
    2130968744,2130968745,2130968754,2130968755,
    2130968782,2130968793,2130968849,2130968850,
    2130968851,2130968853,2130968854,2130968855,
    2130968856,2130968881,2130968883,2130968905,
    2130968936,2130968990,2130968995,2130968996,
    2130969002,2130969007,2130969032,2130969033,
    2130969037,2130969038,2130969040,2130969194,
    2130969214,2130969368,2130969369,2130969370,
    2130969371,2130969374,2130969375,2130969376,
    2130969377,2130969378,2130969379,2130969380,
    2130969381,2130969382,2130969568,2130969569,
    2130969570,2130969605,2130969607,2130969637,
    2130969639,2130969640,2130969641,2130969696,
    2130969701,2130969703,2130969704,2130969765,
    2130969766,2130969828,2130969889,2130969891,
    2130969892,2130969893,2130969895,2130969896,
    2130969897,2130969898,2130969909,2130969910,
    2130969975,2130969976,2130969978,2130969979,
    2130970038,2130970053,2130970054,2130970055,
    2130970056,2130970057,2130970058,2130970059,
    2130970060,2130970061,2130970062
  };
  /**
   * Holds 22 ids, all from the upper range of values, valid indexes 0 to 21.
   */
  public static final int[] ATTRS_20={
    2130968667,2130968677,2130968678,2130968679,
    2130968680,2130968681,2130968683,2130968684,
    2130968685,2130968686,2130968687,2130968688,
    2130968689,2130968690,2130968691,2130969196,
    2130969197,2130969457,2130969545,2130969547,
    2130970036,2130970037
  };
  public static final int[] ATTRS_21={
    16843065,2130969182,2130969221,2130969472,
    2130969723,2130969728,2130969988,2130969991,
    2130969996
  };
  /**
   * Holds 17 ids, so index 16 is its last element.
   */
  public static final int[] ATTRS_22={
    2130968623,2130968675,2130969041,2130969094,
    2130969095,2130969096,2130969097,2130969098,
    2130969099,2130969100,2130969186,2130969466,
    2130969533,2130969560,2130969562,2130969563,
    2130969651
  };
  public static final int[] ATTRS_23={
    16843072,2130968911,2130969239
  };
  /**
   * Holds 24 ids. Its first five match the first five of ATTRS_117. Its elements at indexes 14 to
   * 20 equal all of ATTRS_60 in the same order, so index n here corresponds to n minus 14 there:
   * for example 17 here and 3 there are both 2130969560.
   */
  public static final int[] ATTRS_24={
    16843039,16843040,16843840,2130968675,
    2130968700,2130968701,2130968702,2130968703,
    2130968704,2130968706,2130968707,2130968708,
    2130968709,2130969163,2130969406,2130969407,
    2130969408,2130969560,2130969562,2130969563,
    2130969566,2130969709,2130969717,2130969722
  };
  /**
   * A one-element array, so only index 0 is valid.
   */
  public static final int[] ATTRS_25={
    2130968632
  };
  public static final int[] ATTRS_26={
    2130969634,2130969720
  };
  public static final int[] ATTRS_27={
    16843071,16843072,2130968758,2130968759,
    2130968760,2130968762,2130968763,2130968764,
    2130968927,2130968928,2130968930,2130968931,
    2130968933
  };
  /**
   * Four ids, valid indexes 0 to 3.
   */
  public static final int[] ATTRS_28={
    16843016,2130968779,2130968780,2130968781
  };
  /**
   * Holds 42 ids, valid indexes 0 to 41. It is the longest array shorter than 72, so index values
   * 42 and up, from INDEX_128 onward, never fit it.
   */
  public static final int[] ATTRS_29={
    16842804,16842901,16842904,16842923,
    16843039,16843087,16843237,2130968785,
    2130968786,2130968790,2130968791,2130968794,
    2130968795,2130968796,2130968798,2130968799,
    2130968800,2130968801,2130968802,2130968803,
    2130968804,2130968809,2130968810,2130968811,
    2130968813,2130968829,2130968830,2130968831,
    2130968832,2130968833,2130968834,2130968835,
    2130969060,2130969183,2130969201,2130969206,
    2130969656,2130969709,2130969717,2130969731,
    2130969911,2130969926
  };
  public static final int[] ATTRS_30={
    2130968784,2130968805,2130968806,2130968807,
    2130969706,2130969755,2130969757
  };
  public static final int[] ATTRS_31={
    2130969222,2130969224,2130969225
  };
  public static final int[] ATTRS_32={
    2130968825,2130968828
  };
  public static final int[] ATTRS_33={
    2130968826,2130969437,2130969707
  };
  /**
   * Holds 24 ids, all from the upper range of values, valid indexes 0 to 23.
   */
  public static final int[] ATTRS_34={
    2130968840,2130968841,2130968842,2130968934,
    2130969078,2130969079,2130969080,2130969081,
    2130969082,2130969083,2130969084,2130969085,
    2130969093,2130969157,2130969461,2130969666,
    2130969668,2130969801,2130969958,2130969960,
    2130969961,2130969968,2130969971,2130969974
  };
  public static final int[] ATTRS_35={
    2130969293,2130969294
  };
  public static final int[] ATTRS_36={
    16843173,16843551,16844359,2130968633,
    2130969279
  };
  public static final int[] ATTRS_37={
    16843015,2130968746,2130968756,2130968757
  };
  /**
   * Holds 124 ids, with the same first element as ATTRS_39, ATTRS_41 and ATTRS_66 and the only
   * element of ATTRS_141. The ids after that first one differ in order among these arrays, so a
   * shared index rarely picks the same id in all of them.
   */
  public static final int[] ATTRS_38={
    16842948,16842960,16842972,16842996,
    16842997,16842999,16843000,16843001,
    16843002,16843039,16843040,16843071,
    16843072,16843551,16843552,16843553,
    16843554,16843555,16843556,16843557,
    16843558,16843559,16843560,16843701,
    16843702,16843770,16843840,2130968637,
    2130968640,2130968695,2130968696,2130968697,
    2130968777,2130968916,2130968917,2130969019,
    2130969126,2130969127,2130969128,2130969129,
    2130969130,2130969131,2130969132,2130969133,
    2130969134,2130969135,2130969136,2130969137,
    2130969138,2130969140,2130969141,2130969142,
    2130969143,2130969144,2130969171,2130969295,
    2130969296,2130969297,2130969298,2130969299,
    2130969300,2130969301,2130969302,2130969303,
    2130969304,2130969305,2130969306,2130969307,
    2130969308,2130969309,2130969310,2130969311,
    2130969312,2130969313,2130969314,2130969315,
    2130969316,2130969317,2130969318,2130969319,
    2130969320,2130969321,2130969322,2130969323,
    2130969324,2130969325,2130969326,2130969327,
    2130969328,2130969329,2130969330,2130969331,
    2130969332,2130969333,2130969334,2130969335,
    2130969336,2130969337,2130969338,2130969339,
    2130969340,2130969342,2130969343,2130969344,
    2130969345,2130969346,2130969347,2130969348,
    2130969349,2130969350,2130969353,2130969358,
    2130969523,2130969524,2130969577,2130969589,
    2130969598,2130969629,2130969630,2130969631,
    2130969999,2130970001,2130970003,2130970043
  };
  /**
   * Holds 115 ids, valid indexes 0 to 114. It is one of the six arrays long enough for every index
   * constant.
   */
  public static final int[] ATTRS_39={
    16842948,16842965,16842966,16842967,
    16842968,16842969,16842972,16842996,
    16842997,16842998,16842999,16843000,
    16843001,16843002,16843039,16843040,
    16843071,16843072,16843699,16843700,
    16843701,16843702,16843840,16844091,
    16844092,2130968695,2130968696,2130968697,
    2130968777,2130968817,2130968818,2130968819,
    2130968820,2130968821,2130968913,2130968916,
    2130968917,2130969126,2130969127,2130969128,
    2130969129,2130969130,2130969131,2130969132,
    2130969133,2130969134,2130969135,2130969136,
    2130969137,2130969138,2130969140,2130969141,
    2130969142,2130969143,2130969144,2130969171,
    2130969287,2130969295,2130969296,2130969297,
    2130969298,2130969299,2130969300,2130969301,
    2130969302,2130969303,2130969304,2130969305,
    2130969306,2130969307,2130969308,2130969309,
    2130969310,2130969311,2130969312,2130969313,
    2130969314,2130969315,2130969316,2130969317,
    2130969318,2130969319,2130969320,2130969321,
    2130969322,2130969323,2130969324,2130969325,
    2130969326,2130969327,2130969328,2130969329,
    2130969330,2130969331,2130969332,2130969333,
    2130969334,2130969335,2130969336,2130969337,
    2130969338,2130969339,2130969340,2130969342,
    2130969343,2130969344,2130969345,2130969346,
    2130969347,2130969348,2130969349,2130969350,
    2130969353,2130969354,2130969358
  };
  public static final int[] ATTRS_40={
    2130968919,2130969594
  };
  /**
   * Holds 122 ids, valid indexes 0 to 121.
   */
  public static final int[] ATTRS_41={
    16842948,16842960,16842972,16842996,
    16842997,16842999,16843000,16843001,
    16843002,16843039,16843040,16843071,
    16843072,16843189,16843190,16843551,
    16843552,16843553,16843554,16843555,
    16843556,16843557,16843558,16843559,
    16843560,16843701,16843702,16843770,
    16843840,2130968637,2130968640,2130968695,
    2130968696,2130968697,2130968777,2130968912,
    2130968916,2130968917,2130968988,2130969019,
    2130969126,2130969127,2130969128,2130969129,
    2130969130,2130969131,2130969132,2130969133,
    2130969134,2130969135,2130969136,2130969137,
    2130969138,2130969140,2130969141,2130969142,
    2130969143,2130969144,2130969171,2130969295,
    2130969296,2130969297,2130969298,2130969299,
    2130969300,2130969301,2130969302,2130969303,
    2130969304,2130969305,2130969306,2130969307,
    2130969308,2130969309,2130969310,2130969311,
    2130969312,2130969314,2130969315,2130969316,
    2130969317,2130969318,2130969319,2130969320,
    2130969321,2130969322,2130969323,2130969324,
    2130969325,2130969326,2130969327,2130969328,
    2130969329,2130969330,2130969331,2130969332,
    2130969333,2130969334,2130969335,2130969337,
    2130969338,2130969339,2130969340,2130969342,
    2130969343,2130969344,2130969345,2130969346,
    2130969347,2130969348,2130969349,2130969350,
    2130969353,2130969358,2130969523,2130969524,
    2130969577,2130969589,2130969598,2130969631,
    2130970001,2130970003
  };
  public static final int[] ATTRS_42={
    2130969268,2130969799
  };
  public static final int[] ATTRS_43={
    16842931,2130969290,2130969291,2130969292,
    2130969341,2130969351,2130969352
  };
  public static final int[] ATTRS_44={
    2130968654,2130968961,2130968962,2130968963,
    2130968964,2130968965,2130968966,2130968968,
    2130968969,2130968970,2130969468
  };
  public static final int[] ATTRS_45={
    2130968648,2130968649,2130968692,2130968848,
    2130969024,2130969162,2130969764,2130969932
  };
  /**
   * Its only id is 2130969041, which also appears at index 12 of ATTRS_1 and at index 1 of
   * ATTRS_47.
   */
  public static final int[] ATTRS_46={
    2130969041
  };
  public static final int[] ATTRS_47={
    2130968839,2130969041,2130969086,2130969087,
    2130969183,2130969731,2130969746
  };
  public static final int[] ATTRS_48={
    2130968698,2130968699
  };
  /**
   * Holds 17 ids, valid indexes 0 to 16.
   */
  public static final int[] ATTRS_49={
    16842766,2130968675,2130968676,2130968715,
    2130969041,2130969060,2130969101,2130969102,
    2130969183,2130969198,2130969460,2130969624,
    2130969656,2130969709,2130969717,2130969731,
    2130970029
  };
  /**
   * Its single id is the first element of ATTRS_48, so index 0 picks the same value in both
   * arrays.
   */
  public static final int[] ATTRS_50={
    2130968698
  };
  public static final int[] ATTRS_51={
    2130969256,2130969364
  };
  public static final int[] ATTRS_52={
    2130969147,2130969148,2130969149,2130969150,
    2130969151,2130969152,2130969153
  };
  public static final int[] ATTRS_53={
    16844082,16844083,16844095,16844143,
    16844144,2130969145,2130969154,2130969155,
    2130969156,2130970008
  };
  public static final int[] ATTRS_54={
    16843017,16843264,2130969159
  };
  /**
   * Three ids. ATTRS_56 keeps the first and third of them, so 16842961 is at index 2 here but at
   * index 1 there.
   */
  public static final int[] ATTRS_55={
    16842755,16842960,16842961
  };
  public static final int[] ATTRS_56={
    16842755,16842961
  };
  public static final int[] ATTRS_57={
    16843165,16843166,16843169,16843170,
    16843171,16843172,16843265,16843275,
    16844048,16844049,16844050,16844051
  };
  public static final int[] ATTRS_58={
    16843173,16844052
  };
  public static final int[] ATTRS_59={
    2130968635,2130968710,2130968734,2130968935,
    2130968958,2130969215,2130969216,2130969217,
    2130969218,2130969558,2130969658,2130969659,
    2130969663,2130970045
  };
  /**
   * These seven ids are the same as the elements at indexes 14 to 20 of ATTRS_24, so the valid
   * indexes here are 0 to 6.
   */
  public static final int[] ATTRS_60={
    2130969406,2130969407,2130969408,2130969560,
    2130969562,2130969563,2130969566
  };
  public static final int[] ATTRS_61={
    16843551,16843552,16843553,16843554,
    16843555,16843556,16843557,16843558,
    16843559,16843560,16843770,16843840,
    2130968960,2130969161,2130969523,2130969525,
    2130969999,2130970001,2130970003
  };
  /**
   * Holds 21 ids, and its first 16 match ATTRS_64 in order. The tails are shifted by one, so
   * 2130970048 is at index 17 here but at index 18 in ATTRS_64.
   */
  public static final int[] ATTRS_62={
    16843551,16843554,16843555,16843556,
    16843557,16843558,16843559,16843560,
    16843770,16843840,2130968960,2130969161,
    2130969523,2130969525,2130970001,2130970003,
    2130970047,2130970048,2130970049,2130970050,
    2130970051
  };
  public static final int[] ATTRS_63={
    2130968960,2130969019,2130969161,2130969266,
    2130969525,2130969577,2130969580,2130969581,
    2130969582,2130969583,2130969758,2130970001
  };
  /**
   * Same first 16 ids as ATTRS_62. It adds 2130970046 at index 16, which pushes each shared tail
   * id one slot later than in ATTRS_62.
   */
  public static final int[] ATTRS_64={
    16843551,16843554,16843555,16843556,
    16843557,16843558,16843559,16843560,
    16843770,16843840,2130968960,2130969161,
    2130969523,2130969525,2130970001,2130970003,
    2130970046,2130970047,2130970048,2130970049,
    2130970050
  };
  public static final int[] ATTRS_65={
    2130969161,2130969525,2130969526,2130969527,
    2130969548,2130969550,2130969551,2130970005,
    2130970006,2130970007,2130970040,2130970041,
    2130970042
  };
  /**
   * Holds 76 ids, valid indexes 0 to 75.
   */
  public static final int[] ATTRS_66={
    16842948,16842996,16842997,16842999,
    16843000,16843001,16843002,16843701,
    16843702,2130968695,2130968696,2130968697,
    2130968777,2130968916,2130968917,2130969171,
    2130969295,2130969296,2130969297,2130969298,
    2130969299,2130969300,2130969301,2130969302,
    2130969303,2130969304,2130969305,2130969306,
    2130969307,2130969308,2130969309,2130969310,
    2130969311,2130969312,2130969313,2130969314,
    2130969315,2130969316,2130969317,2130969318,
    2130969319,2130969320,2130969321,2130969322,
    2130969323,2130969324,2130969325,2130969326,
    2130969327,2130969328,2130969330,2130969331,
    2130969332,2130969333,2130969334,2130969335,
    2130969336,2130969337,2130969338,2130969339,
    2130969340,2130969342,2130969343,2130969344,
    2130969345,2130969346,2130969347,2130969348,
    2130969349,2130969350,2130969353,2130969358,
    2130969459,2130969463,2130969471,2130969475
  };
  public static final int[] ATTRS_67={
    16842927,16842948,16843046,16843047,
    16843048,2130969000,2130969005,2130969464,
    2130969729
  };
  public static final int[] ATTRS_68={
    16842931,16842996,16842997,16843137
  };
  public static final int[] ATTRS_69={
    2130969219,2130969223
  };
  public static final int[] ATTRS_70={
    16843436,16843437
  };
  public static final int[] ATTRS_71={
    2130968668,2130968669,2130968670,2130968671
  };
  public static final int[] ATTRS_72={
    2130969409,2130969410,2130969411,2130969412,
    2130969413,2130969414
  };
  public static final int[] ATTRS_73={
    16843296,16843916,2130969750,2130969751,
    2130969752,2130969753
  };
  public static final int[] ATTRS_74={
    16842964,16843191,16843192,16843193,
    16843194,16843237,2130968675,2130968676,
    2130968945,2130969041,2130969199,2130969202,
    2130969203,2130969204,2130969207,2130969208,
    2130969656,2130969709,2130969717,2130969802,
    2130969803,2130969973
  };
  public static final int[] ATTRS_75={
    16842766,2130968783,2130969706,2130969757
  };
  public static final int[] ATTRS_76={
    16843277,2130968973,2130968974,2130968975,
    2130968976,2130969542,2130969638,2130970068,
    2130970069,2130970070
  };
  public static final int[] ATTRS_77={
    16843191,16843192,16843193,16843194,
    2130969237,2130969249,2130969250,2130969257,
    2130969258,2130969262
  };
  public static final int[] ATTRS_78={
    16843237,2130968761,2130968785,2130968787,
    2130968788,2130968789,2130968790,2130969656,
    2130969709,2130969717,2130969793,2130969802,
    2130969803
  };
  public static final int[] ATTRS_79={
    16843015,2130968746,2130968748,2130968750,
    2130968751,2130968756,2130968776,2130968792,
    2130969064,2130969071,2130970031
  };
  public static final int[] ATTRS_80={
    2130969794,2130969795
  };
  public static final int[] ATTRS_81={
    2130969001,2130969003,2130969004,2130969006,
    2130969284
  };
  public static final int[] ATTRS_82={
    2130968756,2130970031
  };
  /**
   * Two ids that also appear next to each other, in this order, in ATTRS_24 at indexes 21 and 22
   * and in ATTRS_29 at indexes 37 and 38.
   */
  public static final int[] ATTRS_83={
    2130969709,2130969717
  };
  public static final int[] ATTRS_84={
    2130969935,2130969936,2130969937,2130969992,
    2130969993,2130969994
  };
  /**
   * Three ids that match ATTRS_86 except at index 0, so only index 0 gives different results in
   * the two arrays.
   */
  public static final int[] ATTRS_85={
    16843958,16844159,2130969363
  };
  public static final int[] ATTRS_86={
    16842804,16844159,2130969363
  };
  public static final int[] ATTRS_87={
    2130968827,2130969267
  };
  public static final int[] ATTRS_88={
    2130969384,2130969386,2130969533,2130969811,
    2130969959
  };
  public static final int[] ATTRS_89={
    16842766,16842960,16843156,16843230,
    16843231,16843232
  };
  public static final int[] ATTRS_90={
    16842754,16842766,16842960,16843014,
    16843156,16843230,16843231,16843233,
    16843234,16843235,16843236,16843237,
    16843375,2130968592,2130968612,2130968614,
    2130968634,2130968920,2130969207,2130969208,
    2130969546,2130969724,2130969981
  };
  public static final int[] ATTRS_91={
    16842926,16843052,16843053,16843054,
    16843055,16843056,16843057,2130969623,
    2130969804
  };
  public static final int[] ATTRS_92={
    2130969476,2130969477,2130969478,2130969479,
    2130969480,2130969481
  };
  public static final int[] ATTRS_93={
    2130968637,2130968640,2130969019,2130969522,
    2130969524,2130969577,2130969629,2130969630,
    2130969631,2130970001
  };
  public static final int[] ATTRS_94={
    2130969549,2130969552
  };
  public static final int[] ATTRS_95={
    2130968645,2130968959,2130969287,2130969483,
    2130969523,2130969732
  };
  public static final int[] ATTRS_96={
    2130968977,2130969288
  };
  public static final int[] ATTRS_97={
    2130969863,2130969864,2130969865
  };
  public static final int[] ATTRS_98={
    16843093,16843097,16843173,2130969405,
    2130969709
  };
  public static final int[] ATTRS_99={
    2130968675,2130969041,2130969235,2130969236,
    2130969241,2130969242,2130969246,2130969247,
    2130969248,2130969260,2130969261,2130969262,
    2130969282,2130969465
  };
  public static final int[] ATTRS_100={
    2130969176,2130969244,2130969467,2130969560,
    2130969566
  };
  /**
   * Holds 35 ids, so its last valid index is 34. Both index constants with the value 35 overrun it
   * by one.
   */
  public static final int[] ATTRS_101={
    16842931,16842964,16842973,16843039,
    2130968718,2130969003,2130969004,2130969030,
    2130969041,2130969176,2130969236,2130969238,
    2130969240,2130969241,2130969242,2130969243,
    2130969248,2130969249,2130969250,2130969251,
    2130969252,2130969253,2130969254,2130969255,
    2130969259,2130969262,2130969263,2130969465,
    2130969709,2130969717,2130969805,2130969806,
    2130969807,2130969808,2130969982
  };
  public static final int[] ATTRS_102={
    2130968824,2130969861
  };
  public static final int[] ATTRS_103={
    2130968655,2130969016,2130969017,2130969018,
    2130969362,2130969454,2130969462,2130969528,
    2130969540,2130969554,2130969657,2130969773,
    2130969774,2130969775,2130969776,2130969777,
    2130969983,2130969984,2130969985
  };
  public static final int[] ATTRS_104={
    16843126,16843465,2130969557
  };
  public static final int[] ATTRS_105={
    2130969790
  };
  public static final int[] ATTRS_106={
    16842972,16843551,2130969329,2130969523,
    2130970043
  };
  public static final int[] ATTRS_107={
    2130969437
  };
  public static final int[] ATTRS_108={
    2130969473,2130970035
  };
  public static final int[] ATTRS_109={
    2130969559,2130969565
  };
  public static final int[] ATTRS_110={
    16842948,16842987,16842993,2130969103,
    2130969104,2130969105,2130969106,2130969107,
    2130969289,2130969655,2130969763,2130969780
  };
  public static final int[] ATTRS_111={
    2130969229
  };
  public static final int[] ATTRS_112={
    2130968705
  };
  public static final int[] ATTRS_113={
    16842804,16843087,16843088,2130968978,
    2130968981,2130969041,2130969158,2130969184,
    2130969533,2130969802,2130969803,2130969957
  };
  public static final int[] ATTRS_114={
    16842804,16842970,16843039,16843087,
    16843088,16843296,16843364,2130968638,
    2130968639,2130968657,2130968829,2130968910,
    2130968980,2130969165,2130969176,2130969184,
    2130969209,2130969286,2130969632,2130969633,
    2130969693,2130969694,2130969695,2130969809,
    2130969818,2130970030,2130970044
  };
  public static final int[] ATTRS_115={
    2130968940,2130968941,2130968942,2130968943,
    2130968944,2130968946,2130968947,2130968948,
    2130968949,2130968950
  };
  public static final int[] ATTRS_116={
    2130968927,2130968928,2130968929,2130968930,
    2130968931,2130968932,2130968933,2130969709,
    2130969717,2130969802,2130969803
  };
  public static final int[] ATTRS_117={
    16843039,16843040,16843840,2130968675,
    2130968700,2130968939,2130969709,2130969717
  };
  public static final int[] ATTRS_118={
    16842766,16842788,16843078,16843486,
    16843487,2130969172,2130969173,2130969280,
    2130969281,2130969474,2130969933,2130969934,
    2130969938,2130969939,2130969940,2130969944,
    2130969945,2130969946,2130969950,2130969951,
    2130969952,2130969988,2130969989,2130969990,
    2130969995
  };
  public static final int[] ATTRS_119={
    2130969760,2130969761,2130969762
  };
  public static final int[] ATTRS_120={
    16843039,2130968613,2130968641,2130968672,
    2130968675,2130968676,2130969041,2130969455,
    2130969709,2130969717
  };
  public static final int[] ATTRS_121={
    16842930,16843126,16843131,16843362,
    2130969606
  };
  public static final int[] ATTRS_122={
    16842960,2130968918
  };
  /**
   * Identical in content and order to ATTRS_8, but a separate array object.
   */
  public static final int[] ATTRS_123={
    16843036,16843156,16843157,16843158,
    16843532,16843533
  };
  /**
   * A single id that is also at index 1 of ATTRS_9 and index 0 of ATTRS_10.
   */
  public static final int[] ATTRS_124={
    16843161
  };
  public static final int[] ATTRS_125={
    2130968982
  };
  public static final int[] ATTRS_126={
    16843044,16843045,16843074,2130969734,
    2130969772,2130969824,2130969825,2130969829,
    2130969941,2130969942,2130969943,2130969987,
    2130969997,2130969998
  };
  /**
   * Its only id is the last element of both ATTRS_79 (index 10) and ATTRS_82 (index 1).
   */
  public static final int[] ATTRS_127={
    2130970031
  };
  public static final int[] ATTRS_128={
    16842754,16842994,16843087
  };
  public static final int[] ATTRS_129={
    2130969832,2130969833,2130969834,2130969835,
    2130969836,2130969837,2130969838,2130969839,
    2130969840,2130969841,2130969842,2130969843,
    2130969844,2130969845,2130969846,2130969847,
    2130969848,2130969849,2130969850,2130969851,
    2130969852,2130969853,2130969855,2130969856,
    2130969858,2130969859,2130969860
  };
  public static final int[] ATTRS_130={
    16842901,16842902,16842903,16842904,
    16842906,16842907,16843105,16843106,
    16843107,16843108,16843692,16844165,
    2130969146,2130969155,2130969866,2130969921
  };
  public static final int[] ATTRS_131={
    2130969916
  };
  /**
   * Holds 72 ids, so index 71, the largest index constant, reads its last element, 2130969817.
   */
  public static final int[] ATTRS_132={
    16842766,16842906,16843039,16843071,
    16843088,16843095,16843098,2130968723,
    2130968724,2130968725,2130968726,2130968727,
    2130968728,2130968729,2130968730,2130968731,
    2130968732,2130968733,2130968952,2130968953,
    2130968954,2130968955,2130968956,2130968957,
    2130969050,2130969051,2130969052,2130969053,
    2130969054,2130969055,2130969056,2130969057,
    2130969065,2130969066,2130969067,2130969068,
    2130969069,2130969070,2130969072,2130969073,
    2130969077,2130969178,2130969179,2130969180,
    2130969181,2130969190,2130969191,2130969192,
    2130969193,2130969571,2130969572,2130969573,
    2130969574,2130969575,2130969591,2130969592,
    2130969593,2130969620,2130969621,2130969622,
    2130969709,2130969717,2130969783,2130969784,
    2130969785,2130969786,2130969787,2130969788,
    2130969789,2130969815,2130969816,2130969817
  };
  public static final int[] ATTRS_133={
    16842804,2130969058,2130969059
  };
  public static final int[] ATTRS_134={
    16842927,16843072,2130968747,2130968837,
    2130968838,2130968921,2130968922,2130968923,
    2130968924,2130968925,2130968926,2130969383,
    2130969385,2130969456,2130969465,2130969531,
    2130969532,2130969606,2130969810,2130969812,
    2130969813,2130969958,2130969962,2130969963,
    2130969964,2130969965,2130969966,2130969967,
    2130969969,2130969970
  };
  public static final int[] ATTRS_135={
    16842804,16842904,16842965,16842998,
    16843071,16843072,16843087,2130968675
  };
  public static final int[] ATTRS_136={
    16843552,16843553,16843554,16843555,
    16843556,16843557,16843558,16843559,
    16843560,16843770,16843840,2130969999
  };
  public static final int[] ATTRS_137={
    16842960,2130968663,2130968914,2130968915,
    2130969035,2130969288,2130969520,2130969577,
    2130969781,2130970000,2130970002
  };
  public static final int[] ATTRS_138={
    2130968918,2130969647,2130969648,2130969649,
    2130969650
  };
  public static final int[] ATTRS_139={
    16842752,16842970,2130969561,2130969564,
    2130969931
  };
  public static final int[] ATTRS_140={
    16842964,2130968675,2130968676
  };
  /**
   * Its only id is the first element of ATTRS_38, ATTRS_39, ATTRS_41, ATTRS_66 and ATTRS_110, and
   * the second element of ATTRS_67.
   */
  public static final int[] ATTRS_141={
    16842948
  };
  /**
   * Three ids. Its first, 16842960, also leads ATTRS_122 and is at index 1 in ATTRS_9 and
   * ATTRS_55.
   */
  public static final int[] ATTRS_142={
    16842960,16842994,16842995
  };
}
