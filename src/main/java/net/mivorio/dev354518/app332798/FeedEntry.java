package net.mivorio.dev354518.app332798;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class FeedEntry {
    String channelImage;
    private String baseUrl;
    boolean ready;
    private String feedBase;
    String content;
    String description;
    String encoded;
    boolean dateSet;
    String guid;
    String thumbUrl;
    String fetchedDate;
    boolean cacheEnabled;
    ContentResolver resolver;
    String updateDate;
    String mediaLink;
    long entryId;
    String pubDate;
    String link;
    String title;
    boolean forceFetch = false;

    FeedEntry(ContentResolver contentResolver, long entryId, boolean cacheEnable, boolean showImages) {
        super();
        cacheEnabled = cacheEnable;
        resolver = contentResolver;
        this.entryId = entryId;
        forceFetch = showImages;

        fetchedDate = DateUtils.currentDate();

        reset();
        feedBase = "";
        channelImage = "";
    }

    public void reset() {
        title = "";
        guid = "";
        link = "";
        mediaLink = "";
        thumbUrl = "";
        description = "";
        content = "";
        pubDate = fetchedDate;
        updateDate = "";
        encoded = "";
        baseUrl = "";
        ready = true;
        dateSet = false;
    }

    public void setValue(String fieldName, String fieldValue) {
        if (fieldName == "title") {
            title = fieldValue;
        } else if (fieldName == "guid") {
            guid = fieldValue;
        } else if (fieldName == "link") {
            // Some feeds use a relative address for the link
            if (fieldValue.startsWith("/")) {
                fieldValue = fieldValue.substring(1);
            }

            if (fieldValue != null) {
                if (!baseUrl.equals("") && fieldValue.indexOf("://") == -1) {
                    link = baseUrl + "/" + fieldValue;
                } else {
                    link = fieldValue;
                }
            }

            link = link.replaceAll("\u0000", "");
            link = link.trim();
        } else if (fieldName == "media_link") {
            // Some feeds use a relative address for the link
            if (fieldValue.startsWith("/")) {
                fieldValue = fieldValue.substring(1);
            }

            if (fieldValue != null) {
                if (!baseUrl.equals("") && fieldValue.indexOf("://") == -1) {
                    mediaLink = baseUrl + "/" + fieldValue;
                } else {
                    mediaLink = fieldValue;
                }
            }

            mediaLink = mediaLink.replaceAll("\u0000", "");
        } else if (fieldName == "description") {
            if (!description.equals(""))
                description += " ";

            description += fieldValue;
        } else if (fieldName == "content") {
            if (!content.equals(""))
                content += " ";

            content += fieldValue;
        } else if (fieldName == "pubdate") {
            dateSet = true;
            pubDate = DateUtils.formatDate(fieldValue);
        } else if (fieldName == "updated") {
            dateSet = true;
            updateDate = DateUtils.formatDate(fieldValue);
        } else if (fieldName == "thumb") {
            thumbUrl = fieldValue;
        } else if (fieldName == "encoded") {
            encoded = fieldValue;
        } else if (fieldName == "xmlbase") {
            if (fieldValue.startsWith("/"))
                fieldValue = fieldValue.substring(1);
            if (fieldValue.endsWith("/"))
                fieldValue = fieldValue.substring(0, fieldValue.length() - 1);

            if (baseUrl.equals("")) {
                if (!feedBase.equals(""))
                    baseUrl = feedBase + "/" + fieldValue;
                else
                    baseUrl = fieldValue;
            } else {
                baseUrl += "/" + fieldValue;
            }
        } else if (fieldName == "feed_xmlbase") {
            // Remove the file name, if any, from the path value.
            int p = fieldValue.lastIndexOf("/");
            if (p != -1 && !fieldValue.startsWith("//", p - 1) && fieldValue.indexOf(".", p) != -1) {
                // The last part appears to be a file name, not the host after "//" --delete it.
                fieldValue = fieldValue.substring(0, p);
            }

            // Remove any trailing "/" token, if needed.
            if (fieldValue.endsWith("/"))
                fieldValue = fieldValue.substring(0, fieldValue.length() - 1);

            feedBase = fieldValue;
        } else if (fieldName == "channel_image") {
            channelImage = fieldValue;
        }
    }

    final boolean findThumbnail(String html) {
        boolean hasThumbUrl = false;
        if (thumbUrl == null || thumbUrl.equals("")) {
            Document doc = Jsoup.parse(html);
            if (doc == null) {
                doc = Jsoup.parseBodyFragment(html);
            }
            if (doc != null) {
                Elements imgs = doc.select("img");
                Element aImg = imgs.first();
                if (aImg != null) {
                    thumbUrl = aImg.attr("src");
                }
            }

            if (thumbUrl != null && !thumbUrl.equals(""))
                hasThumbUrl = true;
        }

        return hasThumbUrl;
    }
}
