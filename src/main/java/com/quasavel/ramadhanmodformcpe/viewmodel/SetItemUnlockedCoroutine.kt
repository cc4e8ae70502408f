/*
 * Marks the given item unlocked in the repository; nothing else changes.
 */
package com.quasavel.ramadhanmodformcpe.viewmodel

import com.quasavel.ramadhanmodformcpe.model.RawResourceDto

suspend fun ResourceViewModel.setItemUnlocked(item: RawResourceDto){
    dataRepository.setUnlocked(item.id,true)
}
