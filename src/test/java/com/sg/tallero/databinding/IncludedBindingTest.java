package com.sg.tallero.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Layouts with an include, inflated the way the screens do it: every view field of the binding
 * and of the included binding is filled.
 */
@RunWith(RobolectricTestRunner.class)
public class IncludedBindingTest {

    private static <T extends ViewDataBinding> T inflate(int layout) {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        return DataBindingUtil.inflate(inflater, layout, null, false);
    }

    /** Fails on the first public field of the binding, or of a binding it includes, that is null. */
    private static void assertEveryFieldSet(ViewDataBinding binding) throws IllegalAccessException {
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) continue;
            Object value = field.get(binding);
            assertNotNull(field.getName(), value);
            if (value instanceof ViewDataBinding) assertEveryFieldSet((ViewDataBinding) value);
        }
    }

    @Test
    public void includeAtTheRootFillsEveryField() throws Exception {
        ActivityTNCBinding binding = inflate(R.layout.activity_t_n_c);

        assertEveryFieldSet(binding);
        assertEquals(binding.getRoot(), binding.actionBar.getRoot().getParent());
    }

    @Test
    public void includeInsideATaggedViewFillsEveryField() throws Exception {
        VideoCallFragmentBinding binding = inflate(R.layout.video_call_fragment);

        assertEveryFieldSet(binding);
        assertNotNull(binding.videoCallDialog.llRequestNow);
    }
}
