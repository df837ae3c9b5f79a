/*
 * Sends analytics events through YandexMetrica.reportEvent, each event with a one-entry parameter
 * map. Note and category reports use the caller's event string as the key and the object's title
 * as the value, and send only for DEFAULT types. Ad reports use a fixed key for the ad kind and
 * the caller's string as the value, under one shared ads event name.
 */
package com.galravia.hashtag.manager;

import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.objects.YandexEvents;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

public class YandexMetricaHelper {

  /**
   * Reports a note's title under the given event key, and only for notes of the DEFAULT type. A
   * null note is ignored.
   */
  public static void reportNote(String event, Note note) {
    if (note != null) {
      if (note.getNoteType() == Note.NoteType.DEFAULT) {
        Map<String, Object> eventParameters = new HashMap<>();
        eventParameters.put(event, note.getTitle());
        YandexMetrica.reportEvent(YandexEvents.NOTE.TITLE, eventParameters);
      }
    }
  }

  /**
   * Same shape as reportNote, but reported under the category event name; a category of any other
   * type sends nothing.
   */
  public static void reportCategory(String event, NoteCategory noteCategory) {
    if (noteCategory.getCategoryType() == NoteCategory.CategoryType.DEFAULT) {
      Map<String, Object> eventParameters = new HashMap<>();
      eventParameters.put(event, noteCategory.getTitle());
      YandexMetrica.reportEvent(YandexEvents.NOTE_CATEGORY.TITLE, eventParameters);
    }
  }

  /**
   * Unlike the note and category reports, the key here is fixed and the caller's string is the
   * value, so fullscreen and banner reports share the ADS title and differ only by key.
   */
  public static void reportFullScreenAds(String event) {
    Map<String, Object> eventParameters = new HashMap<>();
    eventParameters.put(YandexEvents.ADS.FULLSCREEN, event);
    YandexMetrica.reportEvent(YandexEvents.ADS.TITLE, eventParameters);
  }

  public static void reportBannerAds(String event) {
    Map<String, Object> eventParameters = new HashMap<>();
    eventParameters.put(YandexEvents.ADS.BANNER, event);
    YandexMetrica.reportEvent(YandexEvents.ADS.TITLE, eventParameters);
  }
}
