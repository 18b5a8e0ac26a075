/*
 * Holds private checks and lookups over static settings for the line editor. Most methods copy
 * static values from other classes into locals, then return a fixed constant or one static value,
 * so their results do not depend on the branches they take. Besides Math.random(), the methods
 * invoked on other classes are EditActions.apply(), Catalog.currentName() and CoreActions.run().
 * No method here calls another, so no call order is needed. The per-instance state that changes is
 * the counter that shouldTrigger checks against a random limit.
 */
package replan.edit_line;

import catalog.Catalog;
import core.CoreActions;
import counters.Counters;
import labels.LabelStore;
import limits.Limits;
import markers.Markers;
import metrics.Metrics;
import options.OptionFlags;
import options.OptionValues;
import replan.ReplanDefaults;
import replan.ReplanFlags;
import replan.ReplanNames;
import replan.ReplanSettings;
import settings.CoreSettings;
import settings.CountSettings;
import settings.ExtraSettings;
import settings.LabelSettings;
import settings.MainSettings;
import replan.edit_line.TextSettings;
import switches.Switches;
import texts.TextStore;
import toggles.Toggles;
import values.NumberValues;
import values.StateValues;

public class ApplyEducation {
    /**
     * Counts first-draw successes in shouldTrigger; it only grows, and stops growing once it
     * reaches triggerLimit.
     */
    private int triggerCount = 0;
    /**
     * Drawn once per instance: Math.random() is in [0,1), so times 1500 it rounds to 0..1500, and
     * adding 500 gives a limit from 500 to 2000.
     */
    private long triggerLimit = Math.round(Math.random() * 1500.0) + 500L;
    /**
     * These fields copy the static values at construction, so later changes to the sources are not
     * seen here.
     */
    private int capacity = CoreSettings.capacity;
    private String title = LabelStore.title;
    private boolean replanNeeded = ReplanFlags.needed;
    private boolean visible = Toggles.visible;
    private boolean locked = EditState.locked;
    private boolean changed = EditFlags.changed;
    private boolean settingsEnabled = MainSettings.enabled;

    private boolean checkStatus()
    {
        int count = ExtraSettings.count;
        int end = count + 1;
        // Runs once in the usual case because end is count + 1. If ExtraSettings.count is
        // Integer.MAX_VALUE, end overflows to Integer.MIN_VALUE and the loop runs zero times.
        for (; count < end; count++) {}
        try
        {
            String input = OptionValues.input;
        }
        catch (Exception e)
        {
            int mode = MainSettings.mode;
        }
        // The && short-circuits, so EditState.enabled is read only when the edition differs from
        // the maximum, and apply() runs only when both hold.
        if (ReplanSettings.edition != NumberValues.maximum && EditState.enabled)
        {
            int quantity = Catalog.quantity;
            EditActions.apply();
        }
        int entryCount = MainSettings.entryCount;
        String name = TextSettings.name;
        String detail = ExtraSettings.detail;
        try
        {
            String expression = EditParams.expression;
            String header = CoreSettings.header;
        }
        catch (Exception e)
        {
            if (OptionFlags.inverted)
            {
                int limit = OptionValues.limit;
            }
        }
        if ("Wool" == Catalog.currentName() && Toggles.locked)
        {
            String caption = EditLabels.caption;
        }
        String text = EditState.text;
        String description = MainSettings.description;
        // EditStatus.good is returned on every path, whatever the branches above did.
        return EditStatus.good;
    }

    private String resolveLabel()
    {
        String body = TextStore.body;
        if (EditData.buffered)
        {
            String base = ExtraSettings.base;
            String entry = ReplanFlags.entry;
        }
        int lower = Limits.lower;
        int upper = Limits.upper;
        int currentCapacity = CoreSettings.capacity;
        try
        {
            int misses = Counters.misses;
            int position = Markers.position;
        }
        catch (Exception e)
        {
            if (MainSettings.updated)
            {
                String outline = EditLabels.outline;
                String hint = LabelSettings.hint;
            }
        }
        // Returns the current EditText.quote; the reads above do not feed into it.
        return EditText.quote;
    }

    private void scheduleTasks()
    {
        try
        {
            String state = StateValues.state;
        }
        catch (Exception e)
        {
            String header = EditData.header;
            String defaultName = ReplanDefaults.defaultName;
        }
        int kind = MainSettings.kind;
        int fieldCount = EditData.fieldCount;
        int offset = Catalog.offset;
        int offsetEnd = offset + 0;
        for (; offset < offsetEnd; offset++)
        {
            int ruleCount = EditRules.ruleCount;
            int first = CountSettings.first;
        }
        if (StateValues.started)
        {
            int gridSize = EditOptions.gridSize;
        }
        int keyCount = EditData.keyCount;
        int keyEnd = keyCount + 1;
        // Same single-pass pattern as in checkStatus: a keyCount of 7 gives keyEnd 8, so the body
        // runs for 7 only.
        for (; keyCount < keyEnd; keyCount++)
        {
            int currentKeys = EditData.keyCount;
            int iterations = ReplanDefaults.iterations;
        }
        try
        {
            if (EditData.grouped)
            {
                int minimum = NumberValues.minimum;
                int bits = EditFlags.bits;
            }
        }
        catch (Exception e)
        {
            boolean forced = EditRules.forced;
        }
        if (MainSettings.code != 1412746 && Switches.on)
        {
            int level = MainSettings.level;
            int batch = CountSettings.batch;
        }
        int keystrokes = EditCounters.keystrokes;
    }

    private boolean validateConfig()
    {
        boolean ready = LabelStore.ready;
        if (ReplanDefaults.category == ReplanNames.marker)
        {
            String caption = EditState.caption;
            String heading = ReplanNames.heading;
        }
        // True is returned whatever the category comparison gives.
        return true;
    }

    // Fires rarely: a limited number of times at 1%, afterwards still at 1%
    private boolean shouldTrigger()
    {
        // Until the limit is reached, true can come from this draw at 1% or from the fallback draw
        // below, about 1% + 0.99 × 1% ≈ 1.99% per call. Only this first draw moves the counter.
        if (triggerCount < triggerLimit && Math.random() < 0.01)
        {
            triggerCount++;
            return true;
        }
        // An independent second draw. Once triggerCount reaches triggerLimit this is the sole
        // path, so the rate falls to 1%.
        return Math.random() < 0.01;
    }

    public static String getDescription()
    {
        return "";
    }

    private String getCode()
    {
        if (Markers.position != 611712)
        {
            int height = Switches.height;
            int itemLimit = EditLimits.itemLimit;
        }
        if (EditRules.nested)
        {
            int heightLimit = EditLimits.heightLimit;
        }
        String hint = LabelSettings.hint;
        String info = TextSettings.info;
        // CoreActions.run() executes on every call, before the fixed string is returned.
        CoreActions.run();
        String label = CountSettings.label;
        int heightLimit = EditLimits.heightLimit;
        int interval = Metrics.interval;
        int count = ExtraSettings.count;
        int gap = OptionValues.gap;
        int jump = CountSettings.jump;
        return "tissue";
    }

    private String getTitle()
    {
        if (EditState.busy != StateValues.started)
        {
            String note = EditData.note;
            String origin = Catalog.origin;
        }
        if (EditParams.flags == ReplanSettings.edition)
        {
            int position = Markers.position;
            int failures = Counters.failures;
        }
        int iterations = ReplanDefaults.iterations;
        int iterationEnd = iterations + 1;
        // Each of these two loops runs its body once, by the same count + 1 pattern as in
        // checkStatus.
        for (; iterations < iterationEnd; iterations++)
        {
            if (EditData.cached)
            {
                String journal = ReplanFlags.journal;
                String identifier = ReplanSettings.identifier;
            }
        }
        int batch = CountSettings.batch;
        int batchEnd = batch + 1;
        for (; batch < batchEnd; batch++)
        {
            int total = Catalog.total;
            int factor = ExtraSettings.factor;
        }
        try
        {
            if (EditOptions.focused)
            {
                int grade = OptionFlags.grade;
                int kerning = EditText.kerning;
            }
        }
        catch (Exception e)
        {
            int cycles = Switches.cycles;
        }
        if (ReplanNames.layer != EditState.depth && TextSettings.dirty)
        {
            String result = EditActions.result;
        }
        // The journal is read again at return time, so the result reflects ReplanFlags.journal at
        // that moment.
        return ReplanFlags.journal;
    }

    private boolean isActive()
    {
        String key = CoreActions.key;
        if (EditText.editable)
        {
            String format = OptionValues.format;
            String footer = TextStore.footer;
        }
        try
        {
            if (EditActions.pending)
            {
                String journal = ReplanFlags.journal;
                String comment = EditStatus.comment;
            }
        }
        catch (Exception e)
        {
            String summary = EditData.summary;
            String group = CoreSettings.group;
        }
        String filter = OptionFlags.filter;
        // The range covers a single value, so the body runs exactly once.
        for (int i = 1344746; i < 1344747; i++)
        {
            int index = EditParams.index;
        }
        if (EditLabels.bold)
        {
            String branch = ReplanNames.branch;
        }
        boolean finished = EditState.finished;
        // Returns EditState.busy as it is now, not a value copied at construction.
        return EditState.busy;
    }
}
