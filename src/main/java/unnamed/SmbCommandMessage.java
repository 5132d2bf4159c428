/*
 * Produces fixed text descriptions for three SMB message kinds, chosen by state. The header text
 * is constant: command name, zero error code, zero flags and zero ids. equals and hashCode ignore
 * state, so all instances are interchangeable as keys. The static block runs SmbSupport.init once,
 * when the class is initialised.
 */
package unnamed;

public final class SmbCommandMessage implements SmbMessage {
   /**
    * 0 prints a blank response, 1 prints a negotiate, and every other value, including negative
    * bytes, prints a negotiate response.
    */
   public byte state;

   static {
      SmbSupport.init();
   }

   public final String describeHeader() {
      StringBuilder var10000 = new StringBuilder();
      var10000.append("command=");
      var10000.append("SMB_COM_CREATE_DIRECTORY");
      var10000.append(",received=");
      var10000.append(false);
      var10000.append(",errorCode=");
      var10000.append("0");
      var10000.append(",flags=0x");
      // 0 & 255 evaluates to 0, so both flag fields always render from zero.
      var10000.append(HexEncoder.toHex(0 & 255, 4));
      var10000.append(",flags2=0x");
      var10000.append(HexEncoder.toHex(0, 4));
      var10000.append(",signSeq=");
      var10000.append(0);
      var10000.append(",tid=");
      var10000.append(0);
      var10000.append(",pid=");
      var10000.append(0);
      var10000.append(",uid=");
      var10000.append(0);
      var10000.append(",mid=");
      var10000.append(0);
      var10000.append(",wordCount=");
      var10000.append(0);
      var10000.append(",byteCount=");
      var10000.append(0);
      return var10000.toString();
   }

   /**
    * Any two instances are equal, whatever their state. The constant hashCode of 0 keeps that
    * consistent.
    */
   public final boolean equals(Object other) {
      return other instanceof SmbCommandMessage;
   }

   public final int hashCode() {
      return 0;
   }

   public final String toString() {
      StringBuilder var10000;
      switch (this.state) {
         case 0:
            var10000 = new StringBuilder();
            var10000.append("SmbComBlankResponse[");
            var10000.append(this.describeHeader());
            var10000.append(']');
            return var10000.toString();
         case 1:
            var10000 = new StringBuilder();
            var10000.append("SmbComNegotiate[");
            var10000.append(this.describeHeader());
            var10000.append(",wordCount=");
            var10000.append(0);
            var10000.append(",dialects=");
            var10000.append("NT LM 0.12");
            var10000.append(']');
            return var10000.toString();
         // Reached for every state except 0 and 1.
         default:
            var10000 = new StringBuilder();
            var10000.append("SmbComNegotiateResponse[");
            var10000.append(this.describeHeader());
            var10000.append(",wordCount=");
            var10000.append(0);
            var10000.append(",dialectIndex=");
            var10000.append(0);
            var10000.append(",securityMode=0x");
            var10000.append(HexEncoder.toHex(0, 1));
            var10000.append(']');
            return var10000.toString();
      }
   }
}
