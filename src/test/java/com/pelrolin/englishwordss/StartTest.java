package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolin.englishwordss.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashReachesHomeWithCategories() {
        MainActivity main = AppRunner.start();
        RecyclerView grid = main.findViewById(R.id.cat_list);
        assertTrue(grid.getAdapter().getItemCount() > 0);
    }
}
