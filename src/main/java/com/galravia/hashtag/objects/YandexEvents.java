/*
 * String label constants grouped by nested class. Each group has a TITLE, and the OPEN value is
 * the same text in all three groups.
 */
package com.galravia.hashtag.objects;

public class YandexEvents {
    public static class ADS {
        /**
         * ADS adds CLOSE, DISPLAY, BANNER and FULLSCREEN beside OPEN, while NOTE adds only COPY.
         */
        public static final String TITLE = "Реклама";
        public static final String OPEN = "Открытие";
        public static final String CLOSE = "Закрытие";
        public static final String DISPLAY = "Показ";
        public static final String BANNER = "Баннер";
        public static final String FULLSCREEN = "Полноэкранная";
    }

    public static class NOTE_CATEGORY {
        public static final String TITLE = "Категория";
        public static final String OPEN = "Открытие";
    }

    public static class NOTE {
        public static final String TITLE = "Подкатегория";
        public static final String OPEN = "Открытие";
        public static final String COPY = "Копирование";
    }
}
