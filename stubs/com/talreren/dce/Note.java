// Stand-in for the capture SDK's Note: a named text attached to a drawing item.
package com.talreren.dce;

public class Note {
    private final String name;
    private String content;

    public Note(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
