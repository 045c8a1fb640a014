/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.garvevo.Regionalization.service.reg.regrecommend.bean;

public
class GetRecomService
{
}
