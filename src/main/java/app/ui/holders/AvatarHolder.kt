package app.ui.holders

import app.databinding.AvatarRowBinding
import items.AvatarItem
import items.ListItem
import player.AvatarAction

/**
 * display user initials
 */
class AvatarHolder(
    private val binding: AvatarRowBinding,
    private val changeAction: AvatarAction,
) : ItemHolder(binding.mRoot) {
    override fun bind(item: ListItem) {
        val initials = (item as AvatarItem).txt
        binding.label.text = initials
        // The label shows the full text, the avatar its first two characters: "ABC" gives "AB".
        binding.avatar.setAvatarInitials(initials.take(2))
        binding.button.setOnClickListener {
            changeAction()
        }
    }
}
