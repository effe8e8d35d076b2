package com.caltefen.fitpix.mediavault.database;

import com.caltefen.fitpix.mediavault.database.datasource.DataSource;
import com.caltefen.fitpix.mediavault.database.datasource.DataSourceImp;

/**
 * Hands the screens the app's one DataSource, over the DAO of the app's database.
 */
public class Injection {
    public static DataSource providerNoteDataSource() {
        return new DataSourceImp(AppDataLocal.getInstance().noteDao());
    }
}
