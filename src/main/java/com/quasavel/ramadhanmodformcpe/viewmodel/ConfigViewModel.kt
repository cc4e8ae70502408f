package com.quasavel.ramadhanmodformcpe.viewmodel

import androidx.lifecycle.ViewModel
import com.quasavel.ramadhanmodformcpe.repository.DataRepository
import com.quasavel.ramadhanmodformcpe.util.ConfigPreferences

/**
 * The main screen's access to the stored config and the repository.
 */
class ConfigViewModel(val appPreferences: ConfigPreferences, val repository: DataRepository) : ViewModel()
