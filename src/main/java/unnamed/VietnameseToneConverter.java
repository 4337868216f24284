package unnamed;

public final class VietnameseToneConverter {
   private static final String[] toneKeys = new String[]{"sfrxj", "12345"};
   private static final String[] toneTable = new String[]{"waeowwdWAEOWWD", "86667798666779"};
   private static int lastLength = 0;
   public static int mode;

   static {
      String value;
      if ((value = MathUtil.load(Texts.settingKeys[0])) != null) {
         try {
            mode = Integer.parseInt(value);
         } catch (NumberFormatException e) {
            mode = 0;
            ImageDrawer.clearSetting(Texts.settingKeys[0]);
         }
      } else {
         mode = 0;
      }
   }

   public static void setMode(int value) {
      mode = value;
      MathUtil.save(Texts.settingKeys[0], Integer.toString(value));
   }

   // Replaces a trailing Telex (mode 1) or VNI (mode 2) key pair with the accented character
   public static String convert(String text) {
      if (mode != 1 && mode != 2) {
         return text;
      } else if (text.length() < 2) {
         return text;
      } else if (lastLength == text.length()) {
         return text;
      } else {
         lastLength = text.length() - 1;
         String tail = text.substring(text.length() - 2, text.length());

         for(int index = 0; index < 24; ++index) {
            StringBuffer buffer = new StringBuffer();
            StringBuffer searchBuffer = new StringBuffer();
            if (index < 14) {
               searchBuffer.append("aaeooudAAEOOUD".charAt(index));
               searchBuffer.append(toneTable[mode - 1].charAt(index));
               if (tail.equals(searchBuffer.toString())) {
                  buffer.append("ăâêôơưđĂÂÊÔƠƯĐ".charAt(index));
                  return (new StringBuffer()).append(text.substring(0, text.length() - 2)).append(buffer.toString()).toString();
               }
            }

            for(int offset = 0; offset < toneKeys[mode - 1].length(); ++offset) {
               searchBuffer = new StringBuffer();
               searchBuffer.append("aeoiyuăâêôơưAEOIYUĂÂÊÔƠƯ".charAt(index));
               searchBuffer.append(toneKeys[mode - 1].charAt(offset));
               if (tail.equals(searchBuffer.toString())) {
                  buffer.append("áàảãạéèẻẽẹóòỏõọíìỉĩịýỳỷỹỵúùủũụắằẳẵặấầẩẫậếềểễệốồổỗộớờởỡợứừửữựÁÀẢÃẠÉÈẺẼẸÓÒỎÕỌÍÌỈĨỊÝỲỶỸỴÚÙỦŨỤẮẰẲẴẶẤẦẨẪẬẾỀỂỄỆỐỒỔỖỘỚỜỞỠỢỨỪỬỮỰ".charAt(index * toneKeys[mode - 1].length() + offset));
                  return (new StringBuffer()).append(text.substring(0, text.length() - 2)).append(buffer.toString()).toString();
               }
            }
         }

         return text;
      }
   }
}
