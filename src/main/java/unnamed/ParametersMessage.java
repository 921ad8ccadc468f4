/*
 * Message type with one byte-string field, keyParams_, and a default instance registered at class
 * load. dynamicMethod serves fresh messages, builders on the default, the default itself and a
 * lazily created, shared parser, each chosen by ordinal.
 */
package unnamed;

public final class ParametersMessage extends GeneratedMessageLite {
   private static final ParametersMessage DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   private int bitField0_;
   private ByteString keyParams_;

   static {
      ParametersMessage instance = new ParametersMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ParametersMessage.class, instance);
   }

   public ParametersMessage() {
      // keyParams_ starts as ByteString.EMPTY rather than null, so a fresh message and the default
      // instance both carry an empty value.
      this.keyParams_ = ByteString.EMPTY;
   }

   @Override
   public final Object dynamicMethod(int i, GeneratedMessageLite message) {
      switch (Utils.ordinal(i)) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
         case 3:
            return new ParametersMessage();
         case 4:
            return new ParametersBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The volatile PARSER is read first without locking, then read again under the class
            // lock, so only one parser is ever stored.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (ParametersMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new LiteParser();
                     PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }
}
