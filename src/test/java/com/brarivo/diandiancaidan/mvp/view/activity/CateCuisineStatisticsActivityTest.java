/*
 * Checks CateCuisineStatisticsActivity with the row helpers of CuisineStatisticsActivityTest. In
 * one test the screen is opened from the dish statistics after sales. In the other it is opened
 * first, and sales are made before its start date is changed.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.StandInTest;

import org.junit.Test;

import static com.brarivo.diandiancaidan.mvp.view.activity.CuisineStatisticsActivityTest.pickDay;
import static com.brarivo.diandiancaidan.mvp.view.activity.CuisineStatisticsActivityTest.waitForRows;

public class CateCuisineStatisticsActivityTest extends StandInTest {

    @Test
    public void openedFromTheDishStatisticsAndRankedByCategory() {
        loginAsOwner();
        Sales.sellAndPay();
        CuisineStatisticsActivity dishes = start(CuisineStatisticsActivity.class);
        click(dishes, R.id.tv_fenlei);
        CateCuisineStatisticsActivity screen = next(dishes, CateCuisineStatisticsActivity.class);
        waitForRows(screen, "热菜 55.00", "凉菜 8.00");
        // After tapping sx, the same two categories are expected with 11 and 4 in place of the
        // amounts.
        click(screen, R.id.sx);
        waitForRows(screen, "热菜 11", "凉菜 4");
    }

    @Test
    public void dateChangeStillAsksForTheCategories() {
        loginAsOwner();
        CateCuisineStatisticsActivity screen = start(CateCuisineStatisticsActivity.class);
        // The empty first load must finish before the sales are made, so that only the date change
        // can bring the categories in.
        waitForRows(screen);
        Sales.sellAndPay();
        pickDay(screen, R.id.startdate, -2);
        waitForRows(screen, "热菜 55.00", "凉菜 8.00");
    }
}
