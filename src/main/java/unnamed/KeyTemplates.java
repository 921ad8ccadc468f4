/*
 * Builds six fixed parameter sets once, when the class is initialized, and keeps them in public
 * static final fields. They come in short and long pairs from three builders: ParamsBuilder for
 * the key templates, EmojiMetadataHolder for the wide ones and SignedParamsBuilder for the signed
 * ones. Each build runs in its own try block, and any exception is rethrown wrapped in zzgnz, so a
 * failed build makes class initialization fail instead of leaving a field unset.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgnz;

public abstract class KeyTemplates
{
    public static final ParamsMessage shortKeyTemplate;
    public static final ParamsMessage longKeyTemplate;
    public static final ParamsWideMessage shortWideTemplate;
    public static final ParamsWideMessage longWideTemplate;
    public static final ParamsSignedMessage shortSignedTemplate;
    public static final ParamsSignedMessage longSignedTemplate;
    
    static {
        try {
            final ParamsBuilder paramsBuilder = new ParamsBuilder(17);
            paramsBuilder.useDefaultIvSize();
            // Key size 16 here against 32 in the next block is the only difference between the two
            // key templates.
            paramsBuilder.setKeySize(16);
            paramsBuilder.useDefaultTagSize();
            paramsBuilder.formatType = FormatType.KEY;
            shortKeyTemplate = paramsBuilder.build();
        }
        catch (final Exception ex) {
            throw new zzgnz(ex);
        }
        try {
            final ParamsBuilder paramsBuilder2 = new ParamsBuilder(17);
            paramsBuilder2.useDefaultIvSize();
            paramsBuilder2.setKeySize(32);
            paramsBuilder2.useDefaultTagSize();
            paramsBuilder2.formatType = FormatType.KEY;
            longKeyTemplate = paramsBuilder2.build();
        }
        catch (final Exception ex) {
            throw new zzgnz(ex);
        }
        try {
            final EmojiMetadataHolder emojiMetadataHolder = new EmojiMetadataHolder(17);
            // The wide pair sets the IV size to 16 explicitly and, like the key pair, differs only
            // in key size, 16 against 32.
            emojiMetadataHolder.setIvSize(16);
            emojiMetadataHolder.setKeySize(16);
            emojiMetadataHolder.useDefaultTagSize();
            emojiMetadataHolder.protoRegistry = ProtoRegistry.WIDE;
            shortWideTemplate = emojiMetadataHolder.build();
        }
        catch (final Exception ex) {
            throw new zzgnz(ex);
        }
        try {
            final EmojiMetadataHolder emojiMetadataHolder2 = new EmojiMetadataHolder(17);
            emojiMetadataHolder2.setIvSize(16);
            emojiMetadataHolder2.setKeySize(32);
            emojiMetadataHolder2.useDefaultTagSize();
            emojiMetadataHolder2.protoRegistry = ProtoRegistry.WIDE;
            longWideTemplate = emojiMetadataHolder2.build();
        }
        catch (final Exception ex) {
            throw new zzgnz(ex);
        }
        try {
            final SignedParamsBuilder signedParamsBuilder = new SignedParamsBuilder(9);
            signedParamsBuilder.setKeySize(16);
            // Both signed templates use MAC key size 32 and IV size 16, while the short one uses
            // 16 for key and tag size and the long one uses 32 for both.
            signedParamsBuilder.setMacKeySize(32);
            signedParamsBuilder.setTagSize(16);
            signedParamsBuilder.setIvSize(16);
            signedParamsBuilder.formatType = FormatType.SIGNED;
            signedParamsBuilder.variant = Variant.SIGNED;
            shortSignedTemplate = signedParamsBuilder.buildParameters();
        }
        catch (final Exception ex) {
            throw new zzgnz(ex);
        }
        try {
            final SignedParamsBuilder signedParamsBuilder2 = new SignedParamsBuilder(9);
            signedParamsBuilder2.setKeySize(32);
            signedParamsBuilder2.setMacKeySize(32);
            signedParamsBuilder2.setTagSize(32);
            signedParamsBuilder2.setIvSize(16);
            signedParamsBuilder2.formatType = FormatType.SIGNED;
            signedParamsBuilder2.variant = Variant.SIGNED;
            longSignedTemplate = signedParamsBuilder2.buildParameters();
        }
        catch (final Exception ex) {
            throw new zzgnz(ex);
        }
    }
}
