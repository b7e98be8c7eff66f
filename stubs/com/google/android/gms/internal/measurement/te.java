// Stand-in for the share plug-in's sharer: m(arguments) starts the platform's share chooser.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.Intent;
import java.util.Map;

public final class te {
    private final Context context;

    public te(Context context) {
        this.context = context;
    }

    public void m(Map<?, ?> arguments) {
        Object text = arguments.get("text");
        if (!(text instanceof String) || ((String) text).isEmpty()) {
            throw new IllegalArgumentException("Non-empty text expected");
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (String) text);
        if (arguments.get("subject") instanceof String) {
            send.putExtra(Intent.EXTRA_SUBJECT, (String) arguments.get("subject"));
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
