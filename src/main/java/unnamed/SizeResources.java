/*
 * Maps several hundred size-style names to int values through public static fields on one abstract
 * class with no methods, so callers only read SizeResources.<name> and nothing runs except static
 * initialization when the class first loads. Fields are declared in a plain character-by-character
 * string sort of their names. Values rise along that order by one per field inside each run, and
 * jump ahead between runs. None of the fields is final, so every read fetches the current value at
 * run time, and any code with access could reassign a field and change what all later readers see.
 */
package unnamed;

/**
 * Declared abstract, so it cannot be created directly with new, and it serves only as a holder for
 * static fields. A subclass could still exist, but static fields belong to the declaring class and
 * are never copied per subclass or per instance, so there is exactly one value for each name.
 */
public abstract class SizeResources {
    /**
     * First value of the numbered run. Because the field is not final it is not a constant
     * expression, so it cannot be used as a switch case label, and the compiler does not copy its
     * value into other classes that read it. Those classes look it up when they run.
     */
    public static int _100sdp = 2131099648;

    /**
     * Each ssp name sits directly after the sdp name with the same number, because 'd' sorts
     * before 's'. So _100ssp is 2131099648 plus 1, not grouped with the other ssp fields further
     * down.
     */
    public static int _100ssp = 2131099649;

    public static int _101sdp = 2131099650;

    public static int _102sdp = 2131099651;

    public static int _103sdp = 2131099652;

    public static int _104sdp = 2131099653;

    public static int _105sdp = 2131099654;

    public static int _106sdp = 2131099655;

    public static int _107sdp = 2131099656;

    public static int _108sdp = 2131099657;

    public static int _109sdp = 2131099658;

    /**
     * _10sdp comes after _109sdp, not before _100sdp, because names are compared character by
     * character. At the fourth character, the '0' of _100... sorts before the 's' of _10sdp, so
     * every three-digit name starting _10 lands first. Traced: _100sdp is 2131099648, _100ssp is
     * +1, _101sdp to _109sdp are +2 through +10, so _10sdp is 2131099648 + 11 = 2131099659.
     */
    public static int _10sdp = 2131099659;

    /**
     * Right after _10ssp, at 2131099660, the run resumes with _110sdp at 2131099661. The same
     * shape recurs through the _2x to _5x names: the three-digit names sharing a two-digit prefix
     * come first, then that prefix's sdp and ssp pair, for example _259sdp, then _25sdp, then
     * _25ssp.
     */
    public static int _10ssp = 2131099660;

    public static int _110sdp = 2131099661;

    public static int _111sdp = 2131099662;

    public static int _112sdp = 2131099663;

    public static int _113sdp = 2131099664;

    public static int _114sdp = 2131099665;

    public static int _115sdp = 2131099666;

    public static int _116sdp = 2131099667;

    public static int _117sdp = 2131099668;

    public static int _118sdp = 2131099669;

    public static int _119sdp = 2131099670;

    public static int _11sdp = 2131099671;

    public static int _11ssp = 2131099672;

    public static int _120sdp = 2131099673;

    public static int _121sdp = 2131099674;

    public static int _122sdp = 2131099675;

    public static int _123sdp = 2131099676;

    public static int _124sdp = 2131099677;

    public static int _125sdp = 2131099678;

    public static int _126sdp = 2131099679;

    public static int _127sdp = 2131099680;

    public static int _128sdp = 2131099681;

    public static int _129sdp = 2131099682;

    public static int _12sdp = 2131099683;

    public static int _12ssp = 2131099684;

    public static int _130sdp = 2131099685;

    public static int _131sdp = 2131099686;

    public static int _132sdp = 2131099687;

    public static int _133sdp = 2131099688;

    public static int _134sdp = 2131099689;

    public static int _135sdp = 2131099690;

    public static int _136sdp = 2131099691;

    public static int _137sdp = 2131099692;

    public static int _138sdp = 2131099693;

    public static int _139sdp = 2131099694;

    public static int _13sdp = 2131099695;

    public static int _13ssp = 2131099696;

    public static int _140sdp = 2131099697;

    public static int _141sdp = 2131099698;

    public static int _142sdp = 2131099699;

    public static int _143sdp = 2131099700;

    public static int _144sdp = 2131099701;

    public static int _145sdp = 2131099702;

    public static int _146sdp = 2131099703;

    public static int _147sdp = 2131099704;

    public static int _148sdp = 2131099705;

    public static int _149sdp = 2131099706;

    public static int _14sdp = 2131099707;

    public static int _14ssp = 2131099708;

    public static int _150sdp = 2131099709;

    public static int _151sdp = 2131099710;

    public static int _152sdp = 2131099711;

    public static int _153sdp = 2131099712;

    public static int _154sdp = 2131099713;

    public static int _155sdp = 2131099714;

    public static int _156sdp = 2131099715;

    public static int _157sdp = 2131099716;

    public static int _158sdp = 2131099717;

    public static int _159sdp = 2131099718;

    public static int _15sdp = 2131099719;

    public static int _15ssp = 2131099720;

    public static int _160sdp = 2131099721;

    public static int _161sdp = 2131099722;

    public static int _162sdp = 2131099723;

    public static int _163sdp = 2131099724;

    public static int _164sdp = 2131099725;

    public static int _165sdp = 2131099726;

    public static int _166sdp = 2131099727;

    public static int _167sdp = 2131099728;

    public static int _168sdp = 2131099729;

    public static int _169sdp = 2131099730;

    public static int _16sdp = 2131099731;

    public static int _16ssp = 2131099732;

    public static int _170sdp = 2131099733;

    public static int _171sdp = 2131099734;

    public static int _172sdp = 2131099735;

    public static int _173sdp = 2131099736;

    public static int _174sdp = 2131099737;

    public static int _175sdp = 2131099738;

    public static int _176sdp = 2131099739;

    public static int _177sdp = 2131099740;

    public static int _178sdp = 2131099741;

    public static int _179sdp = 2131099742;

    public static int _17sdp = 2131099743;

    public static int _17ssp = 2131099744;

    public static int _180sdp = 2131099745;

    public static int _181sdp = 2131099746;

    public static int _182sdp = 2131099747;

    public static int _183sdp = 2131099748;

    public static int _184sdp = 2131099749;

    public static int _185sdp = 2131099750;

    public static int _186sdp = 2131099751;

    public static int _187sdp = 2131099752;

    public static int _188sdp = 2131099753;

    public static int _189sdp = 2131099754;

    public static int _18sdp = 2131099755;

    public static int _18ssp = 2131099756;

    public static int _190sdp = 2131099757;

    public static int _191sdp = 2131099758;

    public static int _192sdp = 2131099759;

    public static int _193sdp = 2131099760;

    public static int _194sdp = 2131099761;

    public static int _195sdp = 2131099762;

    public static int _196sdp = 2131099763;

    public static int _197sdp = 2131099764;

    public static int _198sdp = 2131099765;

    public static int _199sdp = 2131099766;

    public static int _19sdp = 2131099767;

    public static int _19ssp = 2131099768;

    /**
     * _1sdp and _1ssp follow _19ssp because after the shared "_1" the letter 's' sorts after every
     * digit, so the one-digit names come after all names that continue with a digit. With _19ssp
     * at 2131099768, _1sdp is 2131099769, _1ssp is 2131099770, and _200sdp continues at
     * 2131099771.
     */
    public static int _1sdp = 2131099769;

    public static int _1ssp = 2131099770;

    public static int _200sdp = 2131099771;

    public static int _201sdp = 2131099772;

    public static int _202sdp = 2131099773;

    public static int _203sdp = 2131099774;

    public static int _204sdp = 2131099775;

    public static int _205sdp = 2131099776;

    public static int _206sdp = 2131099777;

    public static int _207sdp = 2131099778;

    public static int _208sdp = 2131099779;

    public static int _209sdp = 2131099780;

    public static int _20sdp = 2131099781;

    public static int _20ssp = 2131099782;

    public static int _210sdp = 2131099783;

    public static int _211sdp = 2131099784;

    public static int _212sdp = 2131099785;

    public static int _213sdp = 2131099786;

    public static int _214sdp = 2131099787;

    public static int _215sdp = 2131099788;

    public static int _216sdp = 2131099789;

    public static int _217sdp = 2131099790;

    public static int _218sdp = 2131099791;

    public static int _219sdp = 2131099792;

    public static int _21sdp = 2131099793;

    public static int _21ssp = 2131099794;

    public static int _220sdp = 2131099795;

    public static int _221sdp = 2131099796;

    public static int _222sdp = 2131099797;

    public static int _223sdp = 2131099798;

    public static int _224sdp = 2131099799;

    public static int _225sdp = 2131099800;

    public static int _226sdp = 2131099801;

    public static int _227sdp = 2131099802;

    public static int _228sdp = 2131099803;

    public static int _229sdp = 2131099804;

    public static int _22sdp = 2131099805;

    public static int _22ssp = 2131099806;

    public static int _230sdp = 2131099807;

    public static int _231sdp = 2131099808;

    public static int _232sdp = 2131099809;

    public static int _233sdp = 2131099810;

    public static int _234sdp = 2131099811;

    public static int _235sdp = 2131099812;

    public static int _236sdp = 2131099813;

    public static int _237sdp = 2131099814;

    public static int _238sdp = 2131099815;

    public static int _239sdp = 2131099816;

    public static int _23sdp = 2131099817;

    public static int _23ssp = 2131099818;

    public static int _240sdp = 2131099819;

    public static int _241sdp = 2131099820;

    public static int _242sdp = 2131099821;

    public static int _243sdp = 2131099822;

    public static int _244sdp = 2131099823;

    public static int _245sdp = 2131099824;

    public static int _246sdp = 2131099825;

    public static int _247sdp = 2131099826;

    public static int _248sdp = 2131099827;

    public static int _249sdp = 2131099828;

    public static int _24sdp = 2131099829;

    public static int _24ssp = 2131099830;

    public static int _250sdp = 2131099831;

    public static int _251sdp = 2131099832;

    public static int _252sdp = 2131099833;

    public static int _253sdp = 2131099834;

    public static int _254sdp = 2131099835;

    public static int _255sdp = 2131099836;

    public static int _256sdp = 2131099837;

    public static int _257sdp = 2131099838;

    public static int _258sdp = 2131099839;

    public static int _259sdp = 2131099840;

    public static int _25sdp = 2131099841;

    public static int _25ssp = 2131099842;

    public static int _260sdp = 2131099843;

    public static int _261sdp = 2131099844;

    public static int _262sdp = 2131099845;

    public static int _263sdp = 2131099846;

    public static int _264sdp = 2131099847;

    public static int _265sdp = 2131099848;

    public static int _266sdp = 2131099849;

    public static int _267sdp = 2131099850;

    public static int _268sdp = 2131099851;

    public static int _269sdp = 2131099852;

    public static int _26sdp = 2131099853;

    public static int _26ssp = 2131099854;

    public static int _270sdp = 2131099855;

    public static int _271sdp = 2131099856;

    public static int _272sdp = 2131099857;

    public static int _273sdp = 2131099858;

    public static int _274sdp = 2131099859;

    public static int _275sdp = 2131099860;

    public static int _276sdp = 2131099861;

    public static int _277sdp = 2131099862;

    public static int _278sdp = 2131099863;

    public static int _279sdp = 2131099864;

    public static int _27sdp = 2131099865;

    public static int _27ssp = 2131099866;

    public static int _280sdp = 2131099867;

    public static int _281sdp = 2131099868;

    public static int _282sdp = 2131099869;

    public static int _283sdp = 2131099870;

    public static int _284sdp = 2131099871;

    public static int _285sdp = 2131099872;

    public static int _286sdp = 2131099873;

    public static int _287sdp = 2131099874;

    public static int _288sdp = 2131099875;

    public static int _289sdp = 2131099876;

    public static int _28sdp = 2131099877;

    public static int _28ssp = 2131099878;

    public static int _290sdp = 2131099879;

    public static int _291sdp = 2131099880;

    public static int _292sdp = 2131099881;

    public static int _293sdp = 2131099882;

    public static int _294sdp = 2131099883;

    public static int _295sdp = 2131099884;

    public static int _296sdp = 2131099885;

    public static int _297sdp = 2131099886;

    public static int _298sdp = 2131099887;

    public static int _299sdp = 2131099888;

    public static int _29sdp = 2131099889;

    public static int _29ssp = 2131099890;

    /**
     * Placed the same way as _1sdp: _2sdp at 2131099891 directly follows _29ssp at 2131099890.
     * _3sdp (2131100013), _4sdp (2131100135) and _5sdp (2131100257) likewise each follow their
     * _39ssp, _49ssp and _59ssp neighbours by exactly one.
     */
    public static int _2sdp = 2131099891;

    public static int _2ssp = 2131099892;

    public static int _300sdp = 2131099893;

    public static int _301sdp = 2131099894;

    public static int _302sdp = 2131099895;

    public static int _303sdp = 2131099896;

    public static int _304sdp = 2131099897;

    public static int _305sdp = 2131099898;

    public static int _306sdp = 2131099899;

    public static int _307sdp = 2131099900;

    public static int _308sdp = 2131099901;

    public static int _309sdp = 2131099902;

    public static int _30sdp = 2131099903;

    public static int _30ssp = 2131099904;

    public static int _310sdp = 2131099905;

    public static int _311sdp = 2131099906;

    public static int _312sdp = 2131099907;

    public static int _313sdp = 2131099908;

    public static int _314sdp = 2131099909;

    public static int _315sdp = 2131099910;

    public static int _316sdp = 2131099911;

    public static int _317sdp = 2131099912;

    public static int _318sdp = 2131099913;

    public static int _319sdp = 2131099914;

    public static int _31sdp = 2131099915;

    public static int _31ssp = 2131099916;

    public static int _320sdp = 2131099917;

    public static int _321sdp = 2131099918;

    public static int _322sdp = 2131099919;

    public static int _323sdp = 2131099920;

    public static int _324sdp = 2131099921;

    public static int _325sdp = 2131099922;

    public static int _326sdp = 2131099923;

    public static int _327sdp = 2131099924;

    public static int _328sdp = 2131099925;

    public static int _329sdp = 2131099926;

    public static int _32sdp = 2131099927;

    public static int _32ssp = 2131099928;

    public static int _330sdp = 2131099929;

    public static int _331sdp = 2131099930;

    public static int _332sdp = 2131099931;

    public static int _333sdp = 2131099932;

    public static int _334sdp = 2131099933;

    public static int _335sdp = 2131099934;

    public static int _336sdp = 2131099935;

    public static int _337sdp = 2131099936;

    public static int _338sdp = 2131099937;

    public static int _339sdp = 2131099938;

    public static int _33sdp = 2131099939;

    public static int _33ssp = 2131099940;

    public static int _340sdp = 2131099941;

    public static int _341sdp = 2131099942;

    public static int _342sdp = 2131099943;

    public static int _343sdp = 2131099944;

    public static int _344sdp = 2131099945;

    public static int _345sdp = 2131099946;

    public static int _346sdp = 2131099947;

    public static int _347sdp = 2131099948;

    public static int _348sdp = 2131099949;

    public static int _349sdp = 2131099950;

    public static int _34sdp = 2131099951;

    public static int _34ssp = 2131099952;

    public static int _350sdp = 2131099953;

    public static int _351sdp = 2131099954;

    public static int _352sdp = 2131099955;

    public static int _353sdp = 2131099956;

    public static int _354sdp = 2131099957;

    public static int _355sdp = 2131099958;

    public static int _356sdp = 2131099959;

    public static int _357sdp = 2131099960;

    public static int _358sdp = 2131099961;

    public static int _359sdp = 2131099962;

    public static int _35sdp = 2131099963;

    public static int _35ssp = 2131099964;

    public static int _360sdp = 2131099965;

    public static int _361sdp = 2131099966;

    public static int _362sdp = 2131099967;

    public static int _363sdp = 2131099968;

    public static int _364sdp = 2131099969;

    public static int _365sdp = 2131099970;

    public static int _366sdp = 2131099971;

    public static int _367sdp = 2131099972;

    public static int _368sdp = 2131099973;

    public static int _369sdp = 2131099974;

    public static int _36sdp = 2131099975;

    public static int _36ssp = 2131099976;

    public static int _370sdp = 2131099977;

    public static int _371sdp = 2131099978;

    public static int _372sdp = 2131099979;

    public static int _373sdp = 2131099980;

    public static int _374sdp = 2131099981;

    public static int _375sdp = 2131099982;

    public static int _376sdp = 2131099983;

    public static int _377sdp = 2131099984;

    public static int _378sdp = 2131099985;

    public static int _379sdp = 2131099986;

    public static int _37sdp = 2131099987;

    public static int _37ssp = 2131099988;

    public static int _380sdp = 2131099989;

    public static int _381sdp = 2131099990;

    public static int _382sdp = 2131099991;

    public static int _383sdp = 2131099992;

    public static int _384sdp = 2131099993;

    public static int _385sdp = 2131099994;

    public static int _386sdp = 2131099995;

    public static int _387sdp = 2131099996;

    public static int _388sdp = 2131099997;

    public static int _389sdp = 2131099998;

    public static int _38sdp = 2131099999;

    public static int _38ssp = 2131100000;

    public static int _390sdp = 2131100001;

    public static int _391sdp = 2131100002;

    public static int _392sdp = 2131100003;

    public static int _393sdp = 2131100004;

    public static int _394sdp = 2131100005;

    public static int _395sdp = 2131100006;

    public static int _396sdp = 2131100007;

    public static int _397sdp = 2131100008;

    public static int _398sdp = 2131100009;

    public static int _399sdp = 2131100010;

    public static int _39sdp = 2131100011;

    public static int _39ssp = 2131100012;

    public static int _3sdp = 2131100013;

    public static int _3ssp = 2131100014;

    public static int _400sdp = 2131100015;

    public static int _401sdp = 2131100016;

    public static int _402sdp = 2131100017;

    public static int _403sdp = 2131100018;

    public static int _404sdp = 2131100019;

    public static int _405sdp = 2131100020;

    public static int _406sdp = 2131100021;

    public static int _407sdp = 2131100022;

    public static int _408sdp = 2131100023;

    public static int _409sdp = 2131100024;

    public static int _40sdp = 2131100025;

    public static int _40ssp = 2131100026;

    public static int _410sdp = 2131100027;

    public static int _411sdp = 2131100028;

    public static int _412sdp = 2131100029;

    public static int _413sdp = 2131100030;

    public static int _414sdp = 2131100031;

    public static int _415sdp = 2131100032;

    public static int _416sdp = 2131100033;

    public static int _417sdp = 2131100034;

    public static int _418sdp = 2131100035;

    public static int _419sdp = 2131100036;

    public static int _41sdp = 2131100037;

    public static int _41ssp = 2131100038;

    public static int _420sdp = 2131100039;

    public static int _421sdp = 2131100040;

    public static int _422sdp = 2131100041;

    public static int _423sdp = 2131100042;

    public static int _424sdp = 2131100043;

    public static int _425sdp = 2131100044;

    public static int _426sdp = 2131100045;

    public static int _427sdp = 2131100046;

    public static int _428sdp = 2131100047;

    public static int _429sdp = 2131100048;

    public static int _42sdp = 2131100049;

    public static int _42ssp = 2131100050;

    public static int _430sdp = 2131100051;

    public static int _431sdp = 2131100052;

    public static int _432sdp = 2131100053;

    public static int _433sdp = 2131100054;

    public static int _434sdp = 2131100055;

    public static int _435sdp = 2131100056;

    public static int _436sdp = 2131100057;

    public static int _437sdp = 2131100058;

    public static int _438sdp = 2131100059;

    public static int _439sdp = 2131100060;

    public static int _43sdp = 2131100061;

    public static int _43ssp = 2131100062;

    public static int _440sdp = 2131100063;

    public static int _441sdp = 2131100064;

    public static int _442sdp = 2131100065;

    public static int _443sdp = 2131100066;

    public static int _444sdp = 2131100067;

    public static int _445sdp = 2131100068;

    public static int _446sdp = 2131100069;

    public static int _447sdp = 2131100070;

    public static int _448sdp = 2131100071;

    public static int _449sdp = 2131100072;

    public static int _44sdp = 2131100073;

    public static int _44ssp = 2131100074;

    public static int _450sdp = 2131100075;

    public static int _451sdp = 2131100076;

    public static int _452sdp = 2131100077;

    public static int _453sdp = 2131100078;

    public static int _454sdp = 2131100079;

    public static int _455sdp = 2131100080;

    public static int _456sdp = 2131100081;

    public static int _457sdp = 2131100082;

    public static int _458sdp = 2131100083;

    public static int _459sdp = 2131100084;

    public static int _45sdp = 2131100085;

    public static int _45ssp = 2131100086;

    public static int _460sdp = 2131100087;

    public static int _461sdp = 2131100088;

    public static int _462sdp = 2131100089;

    public static int _463sdp = 2131100090;

    public static int _464sdp = 2131100091;

    public static int _465sdp = 2131100092;

    public static int _466sdp = 2131100093;

    public static int _467sdp = 2131100094;

    public static int _468sdp = 2131100095;

    public static int _469sdp = 2131100096;

    public static int _46sdp = 2131100097;

    public static int _46ssp = 2131100098;

    public static int _470sdp = 2131100099;

    public static int _471sdp = 2131100100;

    public static int _472sdp = 2131100101;

    public static int _473sdp = 2131100102;

    public static int _474sdp = 2131100103;

    public static int _475sdp = 2131100104;

    public static int _476sdp = 2131100105;

    public static int _477sdp = 2131100106;

    public static int _478sdp = 2131100107;

    public static int _479sdp = 2131100108;

    public static int _47sdp = 2131100109;

    public static int _47ssp = 2131100110;

    public static int _480sdp = 2131100111;

    public static int _481sdp = 2131100112;

    public static int _482sdp = 2131100113;

    public static int _483sdp = 2131100114;

    public static int _484sdp = 2131100115;

    public static int _485sdp = 2131100116;

    public static int _486sdp = 2131100117;

    public static int _487sdp = 2131100118;

    public static int _488sdp = 2131100119;

    public static int _489sdp = 2131100120;

    public static int _48sdp = 2131100121;

    public static int _48ssp = 2131100122;

    public static int _490sdp = 2131100123;

    public static int _491sdp = 2131100124;

    public static int _492sdp = 2131100125;

    public static int _493sdp = 2131100126;

    public static int _494sdp = 2131100127;

    public static int _495sdp = 2131100128;

    public static int _496sdp = 2131100129;

    public static int _497sdp = 2131100130;

    public static int _498sdp = 2131100131;

    public static int _499sdp = 2131100132;

    public static int _49sdp = 2131100133;

    public static int _49ssp = 2131100134;

    public static int _4sdp = 2131100135;

    public static int _4ssp = 2131100136;

    public static int _500sdp = 2131100137;

    public static int _501sdp = 2131100138;

    public static int _502sdp = 2131100139;

    public static int _503sdp = 2131100140;

    public static int _504sdp = 2131100141;

    public static int _505sdp = 2131100142;

    public static int _506sdp = 2131100143;

    public static int _507sdp = 2131100144;

    public static int _508sdp = 2131100145;

    public static int _509sdp = 2131100146;

    public static int _50sdp = 2131100147;

    public static int _50ssp = 2131100148;

    public static int _510sdp = 2131100149;

    public static int _511sdp = 2131100150;

    public static int _512sdp = 2131100151;

    public static int _513sdp = 2131100152;

    public static int _514sdp = 2131100153;

    public static int _515sdp = 2131100154;

    public static int _516sdp = 2131100155;

    public static int _517sdp = 2131100156;

    public static int _518sdp = 2131100157;

    public static int _519sdp = 2131100158;

    public static int _51sdp = 2131100159;

    public static int _51ssp = 2131100160;

    public static int _520sdp = 2131100161;

    public static int _521sdp = 2131100162;

    public static int _522sdp = 2131100163;

    public static int _523sdp = 2131100164;

    public static int _524sdp = 2131100165;

    public static int _525sdp = 2131100166;

    public static int _526sdp = 2131100167;

    public static int _527sdp = 2131100168;

    public static int _528sdp = 2131100169;

    public static int _529sdp = 2131100170;

    public static int _52sdp = 2131100171;

    public static int _52ssp = 2131100172;

    public static int _530sdp = 2131100173;

    public static int _531sdp = 2131100174;

    public static int _532sdp = 2131100175;

    public static int _533sdp = 2131100176;

    public static int _534sdp = 2131100177;

    public static int _535sdp = 2131100178;

    public static int _536sdp = 2131100179;

    public static int _537sdp = 2131100180;

    public static int _538sdp = 2131100181;

    public static int _539sdp = 2131100182;

    public static int _53sdp = 2131100183;

    public static int _53ssp = 2131100184;

    public static int _540sdp = 2131100185;

    public static int _541sdp = 2131100186;

    public static int _542sdp = 2131100187;

    public static int _543sdp = 2131100188;

    public static int _544sdp = 2131100189;

    public static int _545sdp = 2131100190;

    public static int _546sdp = 2131100191;

    public static int _547sdp = 2131100192;

    public static int _548sdp = 2131100193;

    public static int _549sdp = 2131100194;

    public static int _54sdp = 2131100195;

    public static int _54ssp = 2131100196;

    public static int _550sdp = 2131100197;

    public static int _551sdp = 2131100198;

    public static int _552sdp = 2131100199;

    public static int _553sdp = 2131100200;

    public static int _554sdp = 2131100201;

    public static int _555sdp = 2131100202;

    public static int _556sdp = 2131100203;

    public static int _557sdp = 2131100204;

    public static int _558sdp = 2131100205;

    public static int _559sdp = 2131100206;

    public static int _55sdp = 2131100207;

    public static int _55ssp = 2131100208;

    public static int _560sdp = 2131100209;

    public static int _561sdp = 2131100210;

    public static int _562sdp = 2131100211;

    public static int _563sdp = 2131100212;

    public static int _564sdp = 2131100213;

    public static int _565sdp = 2131100214;

    public static int _566sdp = 2131100215;

    public static int _567sdp = 2131100216;

    public static int _568sdp = 2131100217;

    public static int _569sdp = 2131100218;

    public static int _56sdp = 2131100219;

    public static int _56ssp = 2131100220;

    public static int _570sdp = 2131100221;

    public static int _571sdp = 2131100222;

    public static int _572sdp = 2131100223;

    public static int _573sdp = 2131100224;

    public static int _574sdp = 2131100225;

    public static int _575sdp = 2131100226;

    public static int _576sdp = 2131100227;

    public static int _577sdp = 2131100228;

    public static int _578sdp = 2131100229;

    public static int _579sdp = 2131100230;

    public static int _57sdp = 2131100231;

    public static int _57ssp = 2131100232;

    public static int _580sdp = 2131100233;

    public static int _581sdp = 2131100234;

    public static int _582sdp = 2131100235;

    public static int _583sdp = 2131100236;

    public static int _584sdp = 2131100237;

    public static int _585sdp = 2131100238;

    public static int _586sdp = 2131100239;

    public static int _587sdp = 2131100240;

    public static int _588sdp = 2131100241;

    public static int _589sdp = 2131100242;

    public static int _58sdp = 2131100243;

    public static int _58ssp = 2131100244;

    public static int _590sdp = 2131100245;

    public static int _591sdp = 2131100246;

    public static int _592sdp = 2131100247;

    public static int _593sdp = 2131100248;

    public static int _594sdp = 2131100249;

    public static int _595sdp = 2131100250;

    public static int _596sdp = 2131100251;

    public static int _597sdp = 2131100252;

    public static int _598sdp = 2131100253;

    public static int _599sdp = 2131100254;

    public static int _59sdp = 2131100255;

    public static int _59ssp = 2131100256;

    public static int _5sdp = 2131100257;

    public static int _5ssp = 2131100258;

    /**
     * _600sdp is the highest sdp number here and the only three-digit name starting _6. It
     * therefore sorts before _60sdp, since '0' precedes 's', and takes 2131100259 with _60sdp at
     * 2131100260.
     */
    public static int _600sdp = 2131100259;

    /**
     * From here on there are no more three-digit names, so sdp and ssp simply alternate: _60sdp
     * 2131100260, _60ssp 2131100261, _61sdp 2131100262, and so on. The one-digit _6sdp
     * (2131100280), _7sdp (2131100302), _8sdp (2131100324) and _9sdp (2131100346) each land one
     * after their _x9ssp neighbour, as _1sdp does.
     */
    public static int _60sdp = 2131100260;

    public static int _60ssp = 2131100261;

    public static int _61sdp = 2131100262;

    public static int _61ssp = 2131100263;

    public static int _62sdp = 2131100264;

    public static int _62ssp = 2131100265;

    public static int _63sdp = 2131100266;

    public static int _63ssp = 2131100267;

    public static int _64sdp = 2131100268;

    public static int _64ssp = 2131100269;

    public static int _65sdp = 2131100270;

    public static int _65ssp = 2131100271;

    public static int _66sdp = 2131100272;

    public static int _66ssp = 2131100273;

    public static int _67sdp = 2131100274;

    public static int _67ssp = 2131100275;

    public static int _68sdp = 2131100276;

    public static int _68ssp = 2131100277;

    public static int _69sdp = 2131100278;

    public static int _69ssp = 2131100279;

    public static int _6sdp = 2131100280;

    public static int _6ssp = 2131100281;

    public static int _70sdp = 2131100282;

    public static int _70ssp = 2131100283;

    public static int _71sdp = 2131100284;

    public static int _71ssp = 2131100285;

    public static int _72sdp = 2131100286;

    public static int _72ssp = 2131100287;

    public static int _73sdp = 2131100288;

    public static int _73ssp = 2131100289;

    public static int _74sdp = 2131100290;

    public static int _74ssp = 2131100291;

    public static int _75sdp = 2131100292;

    public static int _75ssp = 2131100293;

    public static int _76sdp = 2131100294;

    public static int _76ssp = 2131100295;

    public static int _77sdp = 2131100296;

    public static int _77ssp = 2131100297;

    public static int _78sdp = 2131100298;

    public static int _78ssp = 2131100299;

    public static int _79sdp = 2131100300;

    public static int _79ssp = 2131100301;

    public static int _7sdp = 2131100302;

    public static int _7ssp = 2131100303;

    public static int _80sdp = 2131100304;

    public static int _80ssp = 2131100305;

    public static int _81sdp = 2131100306;

    public static int _81ssp = 2131100307;

    public static int _82sdp = 2131100308;

    public static int _82ssp = 2131100309;

    public static int _83sdp = 2131100310;

    public static int _83ssp = 2131100311;

    public static int _84sdp = 2131100312;

    public static int _84ssp = 2131100313;

    public static int _85sdp = 2131100314;

    public static int _85ssp = 2131100315;

    public static int _86sdp = 2131100316;

    public static int _86ssp = 2131100317;

    public static int _87sdp = 2131100318;

    public static int _87ssp = 2131100319;

    public static int _88sdp = 2131100320;

    public static int _88ssp = 2131100321;

    public static int _89sdp = 2131100322;

    public static int _89ssp = 2131100323;

    public static int _8sdp = 2131100324;

    public static int _8ssp = 2131100325;

    public static int _90sdp = 2131100326;

    public static int _90ssp = 2131100327;

    public static int _91sdp = 2131100328;

    public static int _91ssp = 2131100329;

    public static int _92sdp = 2131100330;

    public static int _92ssp = 2131100331;

    public static int _93sdp = 2131100332;

    public static int _93ssp = 2131100333;

    public static int _94sdp = 2131100334;

    public static int _94ssp = 2131100335;

    public static int _95sdp = 2131100336;

    public static int _95ssp = 2131100337;

    public static int _96sdp = 2131100338;

    public static int _96ssp = 2131100339;

    public static int _97sdp = 2131100340;

    public static int _97ssp = 2131100341;

    public static int _98sdp = 2131100342;

    public static int _98ssp = 2131100343;

    public static int _99sdp = 2131100344;

    public static int _99ssp = 2131100345;

    public static int _9sdp = 2131100346;

    /**
     * _9ssp closes the numbered run at 2131100347, which equals the first value 2131099648 plus
     * 699. The numbered names range from _1sdp to _600sdp and from _1ssp to _100ssp. Their order
     * is by string, so the number in a name does not tell where the field sits or what its value
     * is.
     */
    public static int _9ssp = 2131100347;

    /**
     * The value jumps from 2131100347 to 2131100468, a step of 121, so values are not contiguous
     * across runs. Never compute a field's value from its neighbour's; always read the field by
     * name. The named fields keep string-sort order, so connectable_ comes before control_, which
     * comes before d10.
     */
    public static int connectable_device_height = 2131100468;

    public static int control_btn_height = 2131100469;

    public static int control_btn_width = 2131100470;

    /**
     * control_text_size sorts after control_btn_width because 't' follows 'b' right after
     * "control_". At 2131100471 it ends the control_ group, which runs 2131100469 to 2131100471
     * with no gap.
     */
    public static int control_text_size = 2131100471;

    /**
     * The d names follow string order, not numeric order. d10, d105 and d11 take 2131100472,
     * 2131100473 and 2131100474, because d105 extends the prefix d10 and so follows it, while d11
     * first differs at the third character. The 34 d fields fill 2131100472 to 2131100505 without
     * a gap.
     */
    public static int d10 = 2131100472;

    public static int d105 = 2131100473;

    public static int d11 = 2131100474;

    public static int d12 = 2131100475;

    public static int d13 = 2131100476;

    public static int d14 = 2131100477;

    public static int d155 = 2131100478;

    public static int d16 = 2131100479;

    public static int d18 = 2131100480;

    public static int d19 = 2131100481;

    /**
     * d2 sorts after d19 and before d20 because a name that is a prefix of another sorts first. d4
     * precedes d40, d5 precedes d55, d6 precedes d60, and d8 precedes d80 for the same reason.
     * Here d19 is 2131100481, d2 is 2131100482 and d20 is 2131100483.
     */
    public static int d2 = 2131100482;

    public static int d20 = 2131100483;

    public static int d22 = 2131100484;

    public static int d23 = 2131100485;

    /**
     * d236 sits between d23 and d24, at 2131100486, for the same prefix reason as d105. Numeric
     * order would have placed it last among the d names.
     */
    public static int d236 = 2131100486;

    public static int d24 = 2131100487;

    public static int d26 = 2131100488;

    public static int d27 = 2131100489;

    public static int d30 = 2131100490;

    public static int d32 = 2131100491;

    public static int d36 = 2131100492;

    public static int d38 = 2131100493;

    public static int d4 = 2131100494;

    public static int d40 = 2131100495;

    public static int d42 = 2131100496;

    public static int d5 = 2131100497;

    public static int d55 = 2131100498;

    public static int d6 = 2131100499;

    public static int d60 = 2131100500;

    public static int d64 = 2131100501;

    public static int d66 = 2131100502;

    public static int d8 = 2131100503;

    public static int d80 = 2131100504;

    public static int d87 = 2131100505;

    /**
     * default_padding is 2131100508, while the previous field, d87, is 2131100505, so two values
     * between them are skipped. default_ sorts after every d-plus-digit name because 'e' comes
     * after all digits.
     */
    public static int default_padding = 2131100508;

    public static int default_small_padding = 2131100509;

    /**
     * default_text_size ends this run at 2131100510. The next field, distance_item_remote, is
     * 2131100561, a jump of 51, so the default_ values 2131100508 to 2131100510 are the only
     * consecutive stretch here.
     */
    public static int default_text_size = 2131100510;

    public static int distance_item_remote = 2131100561;

    /**
     * dp_28 is 2131100563 and distance_item_remote is 2131100561, so one value between them is
     * skipped. dp_28 sorts after distance_ because 'p' follows 'i' at the second character.
     */
    public static int dp_28 = 2131100563;

    /**
     * home_size is 2131100684, 121 above dp_28. It sorts before the home_v2_ names because 's'
     * precedes 'v' right after "home_".
     */
    public static int home_size = 2131100684;

    /**
     * The home_v2_ fields take nine consecutive values, 2131100685 to 2131100693, ordered by their
     * suffixes: app, body, group, the three option_ names, row, and the two side_column_ names.
     */
    public static int home_v2_app_height = 2131100685;

    public static int home_v2_body_padding_vertical = 2131100686;

    public static int home_v2_group_gap = 2131100687;

    /**
     * Within option_, icon, radius and size sort by their first letters 'i', 'r' and 's', giving
     * 2131100688, 2131100689 and 2131100690.
     */
    public static int home_v2_option_icon = 2131100688;

    public static int home_v2_option_radius = 2131100689;

    public static int home_v2_option_size = 2131100690;

    public static int home_v2_row_gap = 2131100691;

    /**
     * side_column_height precedes side_column_padding_vertical because 'h' precedes 'p'. They hold
     * 2131100692 and 2131100693, the last of the home_v2_ run.
     */
    public static int home_v2_side_column_height = 2131100692;

    public static int home_v2_side_column_padding_vertical = 2131100693;

    /**
     * icon_stream_size and input_height take 2131100736 and 2131100737, 43 above the previous
     * field. The two names first differ at the second character, where 'c' sorts before 'n'.
     */
    public static int icon_stream_size = 2131100736;

    public static int input_height = 2131100737;

    /**
     * mini_controller_height, at 2131101178, is 441 above input_height. This is the largest single
     * step between neighbouring fields in the class.
     */
    public static int mini_controller_height = 2131101178;

    /**
     * number_pad_height, padding_remote and percent_margin_remote are consecutive at 2131101393,
     * 2131101394 and 2131101395, a step of 215 after mini_controller_height.
     */
    public static int number_pad_height = 2131101393;

    public static int padding_remote = 2131101394;

    public static int percent_margin_remote = 2131101395;

    /**
     * switch_control_btn_width is 2131101550, 155 above percent_margin_remote. The text_view_size_
     * run then starts five higher, at 2131101555.
     */
    public static int switch_control_btn_width = 2131101550;

    /**
     * The text_view_size_ names use mixed suffix shapes (_11_6sp, _12_5_sp, _13_sp, _4sp) and are
     * ordered as strings, so the numbers inside the names do not set the order. _4sp comes last,
     * at 2131101575, after _30_sp, because '4' follows '3'.
     */
    public static int text_view_size_11_6sp = 2131101555;

    /**
     * text_view_size_12_5_sp is 2131101557, two above _11_6sp at 2131101555, so one value between
     * them is skipped. Counting fields from the start of this run therefore does not give the
     * right value.
     */
    public static int text_view_size_12_5_sp = 2131101557;

    /**
     * _13_4_sp precedes _13_sp, at 2131101558 and 2131101559, because after the shared
     * text_view_size_13_ the '4' sorts before 's'.
     */
    public static int text_view_size_13_4_sp = 2131101558;

    public static int text_view_size_13_sp = 2131101559;

    public static int text_view_size_14_sp = 2131101560;

    public static int text_view_size_16_sp = 2131101561;

    public static int text_view_size_17_sp = 2131101562;

    public static int text_view_size_18_sp = 2131101563;

    public static int text_view_size_19_sp = 2131101564;

    /**
     * _20_sp is 2131101566 while _19_sp is 2131101564, another single skipped value. _20_sp sorts
     * after _19_sp because '2' follows '1' at the first differing character.
     */
    public static int text_view_size_20_sp = 2131101566;

    public static int text_view_size_21_sp = 2131101567;

    public static int text_view_size_22_sp = 2131101568;

    public static int text_view_size_25_sp = 2131101569;

    public static int text_view_size_27_sp = 2131101570;

    public static int text_view_size_28_sp = 2131101571;

    /**
     * _30_sp at 2131101573 is two above _28_sp at 2131101571, and _4sp at 2131101575 is two above
     * _30_sp. Both steps skip one value.
     */
    public static int text_view_size_30_sp = 2131101573;

    public static int text_view_size_4sp = 2131101575;

    /**
     * title_text_size at 2131101581 is six above text_view_size_4sp. It sorts after every
     * text_view_ name because at the second character 'i' follows 'e'.
     */
    public static int title_text_size = 2131101581;

    /**
     * toolbar_height is the last and highest value, 2131101582, one above title_text_size because
     * 'o' follows 'i' at the second character. Across the class the values increase down the
     * declarations, from 2131099648 to this one.
     */
    public static int toolbar_height = 2131101582;
}
