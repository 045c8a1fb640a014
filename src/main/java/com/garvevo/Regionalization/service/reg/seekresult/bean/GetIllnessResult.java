/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.garvevo.Regionalization.service.reg.seekresult.bean;

public class GetIllnessResult {
}
