/*
 * Combines static text helpers with many callback roles in one class. The static side reads
 * HTTP-style tokens and media types, splits and percent-decodes query strings, percent-encodes
 * text, maps schemes to ports, picks Android typefaces by weight and summarizes a TLS session.
 * readToken and skipWhitespace advance a cursor held in SplitIteratorFactory.limit, and
 * parseMediaType threads that cursor through each step so every read resumes where the last one
 * stopped. On the instance side, the byte given to the constructor selects which branch each
 * callback runs.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;

import mibeto.MeetingRoomSchedule.Toggle;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class ParserHelper implements LogSink, ResultCallback3, HttpExecuteInterceptor, RenderListener, RunFilter, ScrollListener, TaskOutcomeCallback, ResponseDataListener, Provider, HitTestFilter {

    /**
     * This variant code is fixed at construction. onResponse, onUpdate, onResult, onFinished,
     * resolveTypeface and toString switch on it, and a value with no matching case takes each
     * switch's default path.
     */
    public final byte getEmptyProgressMessage;
    public ParserHelper(byte variant) {
        this.getEmptyProgressMessage = variant;
    }

    /**
     * Yields variant 15, which matches no case label, so each callback runs its default branch and
     * toString falls back to Object.toString.
     */
    public ParserHelper(View view) {
        this.getEmptyProgressMessage = 15;
    }

    private void reset(){
    }
    private void handleEvent(int messageText, Object param){
    }

    /**
     * Skips chars outside 33..126, then collects one token and leaves the cursor on the first char
     * after it. When input is exhausted or the first visible char is a separator, it calls
     * ErrorReporter.b() and returns null. Example: for "  text/html" from 0, it skips to 2,
     * collects "text" and stops at 6, on '/'.
     */
    public static String readToken(String string, SplitIteratorFactory splitIteratorFactory) {
        StringBuilder result = new StringBuilder();
        splitIteratorFactory.limit = skipWhitespace(splitIteratorFactory.limit, string);
        if (splitIteratorFactory.limit >= string.length() || isTokenSeparator(string.charAt(splitIteratorFactory.limit))) {
            ErrorReporter.b();
            return null;
        }
        while (true) {
            // The first char needs no range test because skipWhitespace already stopped on a
            // visible one. A later char ends the token at the string end, outside 33..126, or at a
            // separator.
            result.append(string.charAt(splitIteratorFactory.limit++));
            if (splitIteratorFactory.limit >= string.length() || string.charAt(splitIteratorFactory.limit) < 33 || string.charAt(splitIteratorFactory.limit) > 126 || isTokenSeparator(string.charAt(splitIteratorFactory.limit))) {
                return result.toString();
            }
        }
    }

    /**
     * Returns the first index at or after startIndex whose char lies in 33..126, or
     * string.length() when none does. Spaces, controls and all non-ASCII chars are skipped alike.
     */
    public static int skipWhitespace(int startIndex, String string) {
        int i;
        for (i = startIndex; i < string.length(); i++) {
            if (string.charAt(i) >= 33 && string.charAt(i) <= 126) {
                return i;
            }
        }
        return i;
    }
    /**
     * Chars that end a token and cannot start one; '{', '}', '*' and '.' are not in the set, so
     * they may appear inside tokens.
     */
    public static boolean isTokenSeparator(char c) {
        return c == '(' || c == ')' || c == '[' || c == ']'
                || c == '<' || c == '>' || c == '@' || c == ','
                || c == ';' || c == ':' || c == '\\' || c == '"'
                || c == '/' || c == '?' || c == '=';
    }

    /**
     * Returns a flat list alternating name and value. The value is null for a part that has no '='
     * before its ending '&'.
     */
    public static ArrayList parseQueryPairs(String string) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        while (start <= string.length()) {
            // A -1 from V is taken as "no further '&'", so the part runs to the end of the string.
            int ampIndex = StringSearchUtils.V(string, '&', start, 4);
            if (ampIndex == -1) ampIndex = string.length();

            int eqIndex = StringSearchUtils.V(string, '=', start, 4);
            // An '=' counts only if it falls inside the current part; an '=' in a later part
            // leaves this part without a value.
            if (eqIndex != -1 && eqIndex <= ampIndex) {
                parts.add(string.substring(start, eqIndex));
                parts.add(string.substring(eqIndex + 1, ampIndex));
            } else {
                parts.add(string.substring(start, ampIndex));
                parts.add(null);
            }
            start = ampIndex + 1;
        }
        return parts;
    }

    /**
     * Decodes each non-null element with mask 3, covering the whole string, and keeps nulls in
     * place so the name/value alternation survives. The returned list is unmodifiable.
     */
    public List decodeAll(ArrayList parts, boolean plusIsSpace) {
        ArrayList<String> result = new ArrayList<>(parts.size());
        for (Object part : parts) {
            String part1 = (String) part;
            result.add(part1 != null ? decodeUrlComponent(this, part1, 0, 0, plusIsSpace, 3) : null);
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Mask bits override arguments: 1 forces start to 0, 2 forces end to the length, and 4 forces
     * spaceAsPlus off. If the range has no '%', and no '+' while spaceAsPlus is on, the plain
     * substring is returned without a buffer. Example: "a+b" with spaceAsPlus gives "a b".
     */
    public static String decodeUrlComponent(ParserHelper helper, String encoded, int start, int end, boolean spaceAsPlus, int mask) {
        if ((mask & 1) != 0) {
            start = 0;
        }
        if ((mask & 2) != 0) {
            end = encoded.length();
        }
        if ((mask & 4) != 0) {
            spaceAsPlus = false;
        }
        // getClass() throws NullPointerException for a null input before any scanning starts.
        encoded.getClass();
        int pos = start;
        while (pos < end) {
            char c = encoded.charAt(pos);
            if (c == '%' || (c == '+' && spaceAsPlus)) {
                break;
            }
            pos++;
        }
        if (pos == end) {
            return encoded.substring(start, end);
        }
        SegmentedBuffer out = new SegmentedBuffer();

        out.G(start, pos, encoded);
        while (pos < end) {
            int codePoint = encoded.codePointAt(pos);
            // An escape is decoded only when two more chars lie inside the range and neither
            // Bounds.p result is -1. Otherwise the '%' is copied literally, so "%4" at the end
            // stays unchanged.
            if (codePoint == '%' && pos + 2 < end) {
                int high = Bounds.p(encoded.charAt(pos + 1));
                int low = Bounds.p(encoded.charAt(pos + 2));
                if (high != -1 && low != -1) {
                    out.A((high << 4) + low);
                    // Advances past the '%' and both following chars, three chars in all.
                    pos += 2 + Character.charCount(codePoint);
                    continue;
                }
            } else if (codePoint == '+' && spaceAsPlus) {
                out.A(' ');
                pos++;
                continue;
            }
            out.I(codePoint);
            pos += Character.charCount(codePoint);
        }
        return out.j(out.size, TextCharsets.a);
    }


    /**
     * "http" gives 80, "https" gives 443, and anything else gives -1, including "HTTP" since the
     * match is case-sensitive. The hashCode test only narrows the candidates; equals decides.
     */
    public static int defaultPort(String obj) {
        int hashCode = obj.hashCode();
        if (hashCode != 3213448) {
            if (hashCode == 99617003 && obj.equals("https")) {
                return 443;
            }
        } else if (obj.equals("http")) {
            return 80;
        }
        return -1;
    }
    /**
     * Escapes the range [pos, limit); bits 1 and 2 reset pos and limit, and bits 8, 16, 32 and 64
     * each switch off one flag below. A first pass looks for any code point needing escape and
     * returns the plain substring if none does. Otherwise the prefix is copied as is and the rest
     * is rewritten one code point at a time.
     */
    public static String percentEncode(String string, int pos, int limit, int encodeSet, String alreadyEncoded) {
        if ((encodeSet & 1) != 0) pos = 0;
        if ((encodeSet & 2) != 0) limit = string.length();

        boolean strict = (encodeSet & 8) == 0;
        boolean slashOk = (encodeSet & 16) == 0;
        boolean spaceAsPlus = (encodeSet & 32) == 0;
        boolean unicodeOk = (encodeSet & 64) == 0;

        string.getClass();
        int start = pos;
        while (start < limit) {
            int cp = string.codePointAt(start);
            // A '%' is kept literal only when strict holds and either slashOk is off or a valid
            // escape starts at it. Controls, DEL, non-ASCII without unicodeOk, chars matched by S,
            // and '+' with spaceAsPlus all escape.
            boolean needsEscape =
                    cp < 32 || cp == 127 ||
                            (cp >= 128 && !unicodeOk) ||
                            StringSearchUtils.S(alreadyEncoded, (char) cp) ||
                            (cp == '%' && !(strict && (!slashOk || isPercentEncodedAt(start, limit, string)))) ||
                            (cp == '+' && spaceAsPlus);
            if (!needsEscape) {
                start += Character.charCount(cp);
            } else {
                SegmentedBuffer out = new SegmentedBuffer();
                out.G(pos, start, string);

                SegmentedBuffer cbuf = null;
                int i = start;
                while (i < limit) {
                    int c = string.codePointAt(i);
                    // With strict on, tab, line feed, form feed and carriage return are dropped
                    // rather than escaped.
                    if (!(strict && (c == '\t' || c == '\n' || c == '\f' || c == '\r'))) {
                        if (c == '+' && spaceAsPlus) {
                            // With strict on, '+' stays literal; otherwise it becomes %2B.
                            out.H(strict ? "+" : "%2B");
                        } else if (c < 32 || c == 127 ||
                                (c >= 128 && !unicodeOk) ||
                                StringSearchUtils.S(alreadyEncoded, (char) c) ||
                                (c == '%' && !(strict && (!slashOk || isPercentEncodedAt(i, limit, string))))) {
                            // cbuf is created once and reused. Each byte read from it becomes '%'
                            // plus two chars from HexDigits.k, indexed by the byte's high and low
                            // four bits; byte 0x7F gives indices 7 and 15.
                            if (cbuf == null) cbuf = new SegmentedBuffer();
                            cbuf.I(c);
                            while (!cbuf.e()) {
                                byte b = cbuf.readByte();
                                out.A('%');
                                char[] chars = HexDigits.k;
                                out.A(chars[(b & 0xFF) >> 4 & 0xF]);
                                out.A(chars[b & 0xF]);
                            }
                        } else {
                            out.I(c);
                        }
                    }
                    i += Character.charCount(c);
                }
                return out.j(out.size, TextCharsets.a);
            }
        }
        return string.substring(pos, limit);
    }
    /**
     * Example: "%2" at pos 0 with limit 2 fails, because 0 + 2 < 2 is false.
     */
    public static boolean isPercentEncodedAt(int pos, int limit, String str) {
        return pos+2 < limit && str.charAt(pos) == '%' && Bounds.p(str.charAt(pos+1)) != -1 && Bounds.p(str.charAt(pos+2)) != -1;
    }

    /**
     * Weight 0, style FontWeight.c and no family yield the shared default typeface. An empty family uses
     * the system default family at the mapped style.
     */
    public static Typeface createTypefaceForWeight(String fontFamilyName, FontWeight fontStyle, int fontWeight) {
        if (fontWeight == 0 && ValueUtils.b(fontStyle, FontWeight.c) && (fontFamilyName == null || fontFamilyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // The style int from BaseFeature.x is used by both branches below.
        int androidTypefaceStyle = BaseFeature.x(fontStyle, fontWeight);
        // A null family is handled the same way as an empty one.
        return (fontFamilyName == null || fontFamilyName.length() == 0)
                ? Typeface.defaultFromStyle(androidTypefaceStyle)
                : Typeface.create(fontFamilyName, androidTypefaceStyle);
    }

    /**
     * Starts from the family at style 0, or from Typeface.DEFAULT when familyName is null. It then
     * passes fontStyle.a as the weight argument, with italic only when styleFlag is 1. A non-null
     * empty name is still passed to Typeface.create as a family name.
     */
    public static Typeface createTypeface(String familyName, FontWeight fontStyle, int styleFlag) {
        if (styleFlag == 0 && ValueUtils.b(fontStyle, FontWeight.c) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        } else {
            return Typeface.create(familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0), fontStyle.a, styleFlag == 1);
        }
    }

    /**
     * Variant 17 uses sans-serif at the requested weight. Every other variant picks a family from
     * the weight's hundreds and checks that the family gives a distinct result.
     */
    public Typeface resolveTypeface(BillingOptions options, FontWeight fontStyle, int styleFlag) {
        String familyName;
        Typeface typeface;
        switch (this.getEmptyProgressMessage){
            case 17:{
                return createTypeface("sans-serif", fontStyle, styleFlag);
            }
            default: {
                // Integer division truncates toward zero: 350 gives 3 (light), 900 gives 9 (black)
                // and -50 gives 0 (thin). -150 gives -1, which, like 11 and above, falls to
                // sans-serif.
                int weightBucket = fontStyle.a / 100;
                if (0 <= weightBucket && weightBucket < 2) {
                    familyName = "sans-serif-thin";
                } else if (2 <= weightBucket && weightBucket < 4) {
                    familyName = "sans-serif-light";
                } else if (weightBucket == 4) {
                    familyName = "sans-serif";
                } else if (weightBucket == 5) {
                    familyName = "sans-serif-medium";
                } else if (6 <= weightBucket && weightBucket < 8) {
                    familyName = "sans-serif";
                } else if (8 <= weightBucket && weightBucket < 11) {
                    familyName = "sans-serif-black";
                } else {
                    familyName = "sans-serif";
                }
                if (familyName.length() == 0) {
                    typeface = null;
                } else {
                    Typeface createTypefaceForWeight = createTypefaceForWeight(familyName, fontStyle, styleFlag);
                    // When ValueUtils.b holds against the default typeface at the same style, or
                    // against the family-less result, the family result is discarded.
                    if (ValueUtils.b(createTypefaceForWeight, Typeface.create(Typeface.DEFAULT, BaseFeature.x(fontStyle, styleFlag))) || ValueUtils.b(createTypefaceForWeight, createTypefaceForWeight(null, fontStyle, styleFlag))) {
                        createTypefaceForWeight = null;
                    }
                    typeface = createTypefaceForWeight;
                }
                if (typeface == null) {
                    // A discarded family falls back to plain sans-serif at the same style and
                    // weight.
                    return createTypefaceForWeight("sans-serif", fontStyle, styleFlag);
                }
                return typeface;
            }
        }
    }

    /**
     * Returns null after logging when the cipher suite is null or SSL_NULL_WITH_NULL_NULL, or when
     * the protocol is null or "NONE". The cipher suite is looked up before the protocol is
     * checked.
     */
    public static TlsHandshake parseHandshakeInfo(SSLSession session) {
        TlsVersion tlsVersion;
        PeerCertificates peerCertificatesHolder;
        Certificate[] certificates;
        List list;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            ErrorLogger.t("cipherSuite == null");
            return null;
        }
        if ("SSL_NULL_WITH_NULL_NULL".equals(cipherSuite)) {
            EmptyResponseListener.g("cipherSuite == SSL_NULL_WITH_NULL_NULL");
            return null;
        }
        Dispatcher3 suite = Dispatcher3.t.c(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            ErrorLogger.t("tlsVersion == null");
            return null;
        }
        if (!"NONE".equals(protocol)) {
            TlsVersion.Companion.getClass();
            tlsVersion = TlsVersionLookup.a(protocol);
            // An unverified peer is not fatal: the peer list becomes empty and the handshake is
            // still built.
            try {
                certificates = session.getPeerCertificates();
            } catch (SSLPeerUnverifiedException unused) {
                certificates = null;
            }
            if (certificates != null) {
                // Arrays.copyOf hands Bounds.k new arrays, not the session's own.
                List peerList = Bounds.k((Certificate[]) Arrays.copyOf(certificates, certificates.length));
                Certificate[] localCertificates = session.getLocalCertificates();
                if (localCertificates != null) {
                    list = Bounds.k((Certificate[]) Arrays.copyOf(localCertificates, localCertificates.length));
                } else {
                    list = EmptyWindowState.INSTANCE;
                }
                peerCertificatesHolder = new PeerCertificates(peerList);
            } else {
                peerCertificatesHolder = new PeerCertificates(EmptyWindowState.INSTANCE);
                Certificate[] localCertificates2 = session.getLocalCertificates();
                if (localCertificates2 != null) {
                    list = Bounds.k((Certificate[]) Arrays.copyOf(localCertificates2, localCertificates2.length));
                } else {
                    list = EmptyWindowState.INSTANCE;
                }
            }
            return new TlsHandshake(tlsVersion, suite, list, peerCertificatesHolder);
        }
        EmptyResponseListener.g("tlsVersion == NONE");
        return null;
    }

    /**
     * The three entries use these values: DEFAULT gets 30000 and 86400000, HIGHEST gets 1000 and
     * 86400000, and VERY_LOW gets 86400000 twice.
     */
    @Override
    public Object get(){
        BaseViewListener listener = new BaseViewListener((byte)16);
        HashMap hashMap = new HashMap();

        Set emptyFlags = Collections.EMPTY_SET;
        if(emptyFlags==null){
            EmptyResponseListener.x("Null flags");
            return null;
        }
        // Each priority gets its own SchedulerConfigValue. Only VERY_LOW carries the DEVICE_IDLE flag.
        hashMap.put(Priority.DEFAULT, new SchedulerConfigValue(30000L, 86400000L, emptyFlags));

        emptyFlags = Collections.EMPTY_SET;
        if(emptyFlags==null){
            EmptyResponseListener.x("Null flags");
            return null;
        }
        hashMap.put(Priority.HIGHEST, new SchedulerConfigValue(1000L, 86400000L, emptyFlags));

        emptyFlags = Collections.EMPTY_SET;

        if(emptyFlags==null){
            EmptyResponseListener.x("Null flags");
            return null;
        }
        Set flags = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerFlag.DEVICE_IDLE)));
        if(flags==null){
            EmptyResponseListener.x("Null flags");
            return null;
        }
        hashMap.put(Priority.VERY_LOW, new SchedulerConfigValue(86400000L, 86400000L, flags));

        // Every Priority value must have an entry, or no instance is built.
        for (Priority priority : Priority.values()) {
            if (!hashMap.keySet().contains(priority)) {
                ErrorLogger.t("Not all priorities have been configured");
                return null;
            }
        }
        new HashMap();
        // The map goes to SchedulerConfig together with a BaseViewListener built with byte 16.
        return new SchedulerConfig(listener, hashMap);
    }

    /**
     * Variant 0 logs under qrcodeToEvents and every other variant under volleyLib. A non-String
     * throws ClassCastException in every branch. A null response makes toString throw, which
     * escapes in variant 0 but is caught and printed elsewhere.
     */
    @Override
    public void onResponse(Object o) {
        switch(this.getEmptyProgressMessage) {
            case 0: {
                String response = (String) o;
                Log.d("qrcodeToEvents", " response : " + response.toString());
                break;
            }

            // Each branch ends in break, so placing default before cases 3 and 4 changes nothing.
            default: {
                String response = (String) o;
                try {

                    Log.d("volleyLib", response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 3: {
                String response = (String) o;
                try {

                    Log.d("volleyLib", response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4:
                String response = (String) o;
                try {

                    Log.d("volleyLib", response.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Variant 19 ignores updates. Otherwise code 9 and unknown codes get an empty message, and
     * codes 6, 7 and 8 log as errors with the second argument cast to Throwable.
     */
    @Override
    public void onUpdate(int currentReportNumber, Object totalIterations) {
        switch(this.getEmptyProgressMessage) {
            case 19:
                break;

            default: {

                String resultMessage;
                switch (currentReportNumber) {
                    case 1:
                        resultMessage = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        resultMessage = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        resultMessage = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        resultMessage = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        resultMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        resultMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        resultMessage = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        resultMessage = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        resultMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        resultMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        resultMessage = "";
                }

                if (currentReportNumber == 6 || currentReportNumber == 7 || currentReportNumber == 8) {
                    Log.e("ProfileInstaller", resultMessage, (Throwable) totalIterations);
                } else {
                    Log.d("ProfileInstaller", resultMessage);
                }
            }
        }
    }

    /**
     * Variant 1, not variant 0 as in onResponse, uses qrcodeToEvents. A null argument throws from
     * toString.
     */
    @Override
    public void onResult(ThrowableError booleanResult) {
        switch(this.getEmptyProgressMessage) {
            case 1: {
                Log.d("qrcodeToEvents", booleanResult.toString());
                break;
            }

            default: {
                Log.d("volleyLib", booleanResult.toString());
                break;
            }
        }
    }

    /**
     * Variant 19 stays silent; every other variant logs the compressed-profile diagnostic.
     */
    @Override
    public void onFinished() {
        switch(this.getEmptyProgressMessage) {
            case 19: {
                break;
            }

            default: {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
            }
        }
    }

    /**
     * Reports 8 for every variant.
     */
    @Override
    public int getPriority() {
        return 8;
    }

    /**
     * The verdict comes entirely from BaseFeature.I applied to
     * TransportLogging.c(BaseFeature.T(element), false).
     */
    @Override
    public boolean isValidRequest(ChainedModifierNode element) {
        return BaseFeature.I(TransportLogging.c(BaseFeature.T(element), false));
    }

    /**
     * When billingResult.a is 0, it passes 0 to getResponseDescription. Any other value passes
     * -1012 and logs the code under PremiumFeature.
     */
    public static void onBillingResult(rn billingResult) {
        if (billingResult.a == 0) {

            BillingManager.getResponseDescription(0);
            boolean sideLoadEnabled = Toggle.sideLoadEnabled;


        }
        else{

            BillingManager.getResponseDescription(-1012);
            Log.d("PremiumFeature","billingResult.getResponseCode() 328 : "+billingResult.a);
            boolean sideLoadEnabled = Toggle.sideLoadEnabled;


        }
    }

    @Override
    public boolean canSkip(ChainedModifierNode element) {
        return false;
    }

    /**
     * Hands the test to the coordinator at layoutNode.N.d, with HitTestCoordinator.c0, the
     * position mapped through z0, the shared hitResult, 1 and additionalOverrides.
     */
    @Override
    public void writeFrame(LayoutNodeImpl layoutNode, long position, HitTestResultCore hitResult, int type, boolean additionalOverrides) {
        LayoutHost layoutHost = layoutNode.N;
        HitTestCoordinator nodeCoordinator = layoutHost.d;
        CoordinatorConstants marker = HitTestCoordinator.X;
        long point = position;
        nodeCoordinator.H0(HitTestCoordinator.c0, nodeCoordinator.z0(point), hitResult, 1, additionalOverrides);
    }

    @Override
    public void onScrollProgress(int oldScrollX, int oldScrollY, int dx, int dy) {

    }

    @Override
    public void onScrollLimit(int oldScrollX, int oldScrollY, int clampedX, boolean clampedY) {

    }

    /**
     * False for every input.
     */
    @Override
    public boolean shouldRun(HitTestResultCore hitResult, LayoutNodeImpl layoutNode) {
        return false;
    }

    /**
     * A non-String argument throws ClassCastException.
     */
    @Override
    public void onResponseData(Object obj) {
        String response = (String) obj;

    }
    @Override
    public void intercept(HttpRequest httpRequest) {

    }


    /**
     * A null config from v() counts as allowed; only a config whose d is true blocks.
     */
    @Override
    public boolean isAllowed(LayoutNodeImpl layoutNode) {
        NodeSemanticsConfig config = layoutNode.v();
        return !(config != null && config.d);
    }

    /**
     * Variants 25, 26 and 27 append the string from ClassReference.a(...).c() for SavedStateOwner,
     * ViewModelStoreProvider and Bundle. Integer.toString keeps the sign, so hashCode 255 prints
     * "ff" and -1 prints "-1".
     */
    @Override
    public String toString() {
        switch(this.getEmptyProgressMessage) {
            case 25: {
                int hashCode = hashCode();
                MiscHelpers.m(16);
                String num = Integer.toString(hashCode, 16);
                num.getClass();
                        return "CreationExtras.Key@" + num + "<" + ClassReference.a(SavedStateOwner.class).c() + ">";
            }
            case 26: {
                int hashCode = hashCode();
                MiscHelpers.m(16);
                String num = Integer.toString(hashCode, 16);
                num.getClass();
                    return "CreationExtras.Key@" + num + "<" + ClassReference.a(ViewModelStoreProvider.class).c() + ">";
            }

            case 27: {
                int hashCode = hashCode();
                MiscHelpers.m(16);
                String num = Integer.toString(hashCode, 16);
                num.getClass();
                        return "CreationExtras.Key@" + num + "<" + ClassReference.a(Bundle.class).c() + ">";
            }

        }
        return super.toString();
    }
    /**
     * Assigned only by the first parseMediaType call.
     */
    public static ParserHelper instance;

    /**
     * Type, subtype and keys are lowercased, while values are kept as written. A null input
     * returns a fresh ModifierNodeBase, and any syntax error returns null. Example: Text/HTML;
     * charset="utf-8" gives text, html and charset = utf-8.
     */
    public static ModifierNodeBase parseMediaType(String contentType) {

        if (instance == null) { // Singelton pattern begins here
            instance = new ParserHelper((byte) 10);
        }

        ModifierNodeBase result = new ModifierNodeBase();
        if (contentType != null) {
            SplitIteratorFactory parser = new SplitIteratorFactory();
            parser.limit = 0;
            String primaryType = readToken(contentType,parser);
            if (primaryType == null) {
                return null;
            }
            result.primaryType = primaryType.toLowerCase();
            parser.limit = skipWhitespace(parser.limit,contentType);
            if (parser.limit >= contentType.length() || contentType.charAt(parser.limit) != '/') {
                ErrorReporter.b();
                return null;
            }
            parser.limit++;
            String subType = readToken(contentType,parser);
            if (subType == null) {
                return null;
            }
            result.subType = subType.toLowerCase();
            // Only parameters receives pairs here; systemParameters stays empty.
            result.parameters = new Hashtable();
            result.systemParameters = new Hashtable();
            while (true) {
                parser.limit = skipWhitespace(parser.limit,contentType);
                if (parser.limit < contentType.length()) {
                    // Only ';' may follow the subtype or a value, so "text/html x" returns null.
                    if (contentType.charAt(parser.limit) == ';') {
                        parser.limit++;
                        // A trailing ';' leaves no key, so "text/html;" is rejected.
                        String key = readToken(contentType,parser);
                        if (key == null) {
                            return null;
                        }
                        key = key.toLowerCase();
                        parser.limit = skipWhitespace(parser.limit,contentType);
                        if (parser.limit >= contentType.length() || contentType.charAt(parser.limit) != '=') {
                            ErrorReporter.b();
                            return null;
                        }
                        parser.limit++;
                        parser.limit = skipWhitespace(parser.limit,contentType);
                        if (parser.limit >= contentType.length()) {
                            ErrorReporter.b();
                            return null;
                        }
                        String value = null;
                        // A backslash is dropped and the char after it is kept literally, so a
                        // backslash before a quote adds the quote without closing the value.
                        if (contentType.charAt(parser.limit) == '\"') {
                            parser.limit++;

                            StringBuilder stringBuilder = new StringBuilder();
                            boolean valid = true;
                            while (contentType.charAt(parser.limit) != '\"' || !valid) {
                                char next = contentType.charAt(parser.limit++);

                                if (!valid) {
                                    valid = true;
                                } else if (next == '\\') {
                                    valid = false;
                                }

                                if (valid) {
                                    stringBuilder.append(next);
                                }

                                // Reaching the end before a closing quote rejects the whole input.
                                if (parser.limit == contentType.length()) {
                                    ErrorReporter.b();
                                    return null;
                                }
                            }
                            parser.limit++;
                            value = stringBuilder.toString();
                        } else {
                            value = readToken(contentType,parser);
                            if (value == null) {
                                return null;
                            }
                        }
                        // Hashtable.put replaces existing entries, so a repeated key keeps its
                        // last value.
                        result.parameters.put(key,value);
                    } else {
                        ErrorReporter.b();
                        return null;
                    }
                } else {
                    break;
                }
            }
        }
        return result;
    }
}
