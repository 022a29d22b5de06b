/*
 * Declares no members of its own; it gathers the injection interfaces listed below, so a concrete
 * subclass such as FragmentComponent has to implement every method they declare.
 */
package app.injection;

import basefragment.BaseFragmentInjection;
import bottomsheet.BottomSheetInjection;
import generic.GenericFragmentInjection;

public abstract class AppComponentBase
  implements
  BaseFragmentInjection,
  b7.c_2,
  c7.m,
  e7.d_2,
  g7.b,
  i7.o_2,
  v7.d_2,
  v7.e_2,
  w7.d_2,
  x7.d_2,
  D7.e_2,
  E7.f_2,
  F7.e_2,
  GenericFragmentInjection,
  J7.i_2,
  K7.h_2,
  L7.j_2,
  L7.o_2,
  M7.o_2,
  N7.c_2,
  O7.d_2,
  R7.b,
  R7.h_2,
  R7.s_2,
  R7.v_2,
  R7.y_2,
  S7.b,
  T7.a_2,
  T7.d_2,
  T7.i_2,
  T7.l_2,
  U7.g_2,
  W7.k_2,
  Y7.e_2,
  a8.c_2,
  b8.h_2,
  e8.f_2,
  e8.j_2,
  e8.n_2,
  g8.p_2,
  BottomSheetInjection,
  k8.h_2,
  k8.i_2,
  k8.p_2,
  m8.c_2,
  vi.a_2.b,
  zi.a_2
{
}
